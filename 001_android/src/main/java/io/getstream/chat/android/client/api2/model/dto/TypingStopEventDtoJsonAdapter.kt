/*
 * Reads and writes TypingStopEventDto as a flat JSON object of seven keys, six required and
 * parent_id optional. fromJson stores each matched value in a local and skips unknown keys, and
 * only after the object closes checks that every required value was seen before building the DTO.
 * toJson writes all seven keys in a fixed order. The created_at and user values go through the
 * ExactDate and DownstreamUserDto adapters obtained from the Moshi instance.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class TypingStopEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TypingStopEventDto>() {
  /**
   * Each name's position here is the number selectName returns for it in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
      "cid", "channel_type", "channel_id", "parent_id")

  /**
   * This one adapter serves type, cid, channel_type and channel_id alike; the "type" name given
   * here does not tie it to that key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  /**
   * Kept separate from stringAdapter because parent_id is the only field where a JSON null is
   * stored as null instead of raising an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parent_id")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TypingStopEventDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): TypingStopEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var parent_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and JSON null under a required key fails here
      // with Util.unexpectedNull.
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
        6 -> parent_id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys may arrive in any order, so presence is checked only now; for an object lacking cid,
    // type, created_at and user pass and cid raises Util.missingProperty.
    return TypingStopEventDto(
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

  public override fun toJson(writer: JsonWriter, value_: TypingStopEventDto?) {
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
    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parent_id)
    writer.endObject()
  }
}
