/*
 * Converts the typing-stop event between JSON and TypingStopEventDto with Moshi. fromJson walks
 * the object's keys once, matches each against the options table by index, and hands the value to
 * the adapter kept for that field's type. The nested user object goes to whatever adapter Moshi
 * supplies for DownstreamUserDto. Values are held in locals and checked only after the object
 * closes, so key order in the input does not matter. toJson writes all seven keys back in a fixed
 * order with the same adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class TypingStopEventDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TypingStopEventDto>() {
  /**
   * The order of keys here sets the indices that selectName returns, and the branches in fromJson
   * match on those indices, so reordering one means reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
      "cid", "channel_type", "channel_id", "parent_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parent_id")

  public override fun toString(): String = "GeneratedJsonAdapter(TypingStopEventDto)"

  public override fun fromJson(reader: JsonReader): TypingStopEventDto {
    var type: String? = null
    var created_at: Date? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var parent_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required key fails here with unexpectedNull, while an absent
        // key is caught only by missingProperty after endObject; if a key repeats, the last value
        // wins.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        4 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
        5 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
        // parent_id is optional, so a JSON null and a missing key both leave it null and raise no
        // error.
        6 -> parent_id = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // For example, an input with every key except channel_id gets through the loop and then throws
    // missingProperty for channel_id here.
    return TypingStopEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
            reader),
        parent_id = parent_id
    )
  }

  public override fun toJson(writer: JsonWriter, value: TypingStopEventDto?) {
    // Nulls are refused rather than written, so callers that need null output use the nullSafe
    // wrapper the message names.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value.user)
    writer.name("cid")
    stringAdapter.toJson(writer, value.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value.channel_id)
    // parent_id is always named even when it is null, and the nullable adapter passes the null on
    // to the writer.
    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value.parent_id)
    writer.endObject()
  }
}
