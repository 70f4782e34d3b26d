/*
 * Reads and writes TypingStartEventDto as a JSON object with the same seven keys as the stop
 * event: type, created_at, user, cid, channel_type, channel_id and parent_id. fromJson collects
 * values into locals while skipping keys it does not know, then builds the DTO after endObject,
 * failing if any key other than parent_id was absent. toJson emits every key in the order listed.
 * Nested created_at and user values are handled by the ExactDate and DownstreamUserDto adapters
 * from Moshi.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class TypingStartEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TypingStartEventDto>() {
  /**
   * selectName returns the index of the matched name in this list, which is what the when branches
   * in fromJson switch on; -1 means no match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
      "cid", "channel_type", "channel_id", "parent_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parent_id")

  /**
   * Capacity 41 is the exact output length: 21 for the prefix, 19 for the type name, 1 for ')'.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TypingStartEventDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): TypingStartEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var parent_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Later duplicates of a key replace earlier values; a null under any key except parent_id
      // aborts parsing through Util.unexpectedNull.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        4 -> channel_type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel_type", "channel_type", reader)
        5 -> channel_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel_id", "channel_id", reader)
        // Both JSON null and an absent parent_id leave the DTO's parent_id null.
        6 -> parent_id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required checks run in parameter order after the object is fully read, so the first absent
    // key in that order is the one reported.
    return TypingStartEventDto(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
      user = user ?: throw Util.missingProperty("user", "user", reader),
      cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
      channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
          reader),
      channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
      parent_id = parent_id,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TypingStartEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    // Whether a null parent_id appears in the output as null or is dropped depends on the writer's
    // serializeNulls setting.
    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parent_id)
    writer.endObject()
  }
}
