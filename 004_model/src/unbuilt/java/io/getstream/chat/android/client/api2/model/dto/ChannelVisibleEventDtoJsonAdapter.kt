/*
 * Maps a ChannelVisibleEventDto to and from a JSON object with six required keys: type,
 * created_at, cid, channel_type, channel_id and user. A single String adapter serves all four
 * string fields, alongside a Date adapter and a DownstreamUserDto adapter, all obtained from Moshi
 * when this adapter is built. fromJson accepts the keys in any order, skips unknown ones, and
 * constructs the DTO only once the object is closed and every field has a value; toJson writes the
 * six keys back in the order listed.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "RedundantVisibilityModifier",
    "RemoveRedundantBackticks",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
public class ChannelVisibleEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelVisibleEventDto>() {
  /**
   * Positions 0 to 5 here are the case labels in fromJson, so adding or moving a name means
   * changing the matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "user")

  /**
   * The "type" argument is only a field name passed to the lookup; this one adapter also handles
   * cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  /**
   * The capacity 44 matches the output exactly: 21 characters of prefix, 22 of class name and 1
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChannelVisibleEventDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChannelVisibleEventDto {
    var type: String? = null
    var created_at: Date? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var user: DownstreamUserDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"cid":"a","extra":1,...}, cid maps to index 2 and extra maps to -1, which is
      // skipped together with its value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        // Each string field rejects an explicit null at once, and the error names that field.
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
            "channel_type", reader)
        4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        5 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
      }
    }
    reader.endObject()
    // The checks run in constructor-argument order, so when both cid and user are absent the error
    // names cid.
    return ChannelVisibleEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChannelVisibleEventDto?) {
    // Writing null is refused; wrap the adapter with nullSafe to emit JSON null instead.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.created_at)
    writer.name("cid")
    stringAdapter.toJson(writer, value.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value.channel_id)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value.user)
    writer.endObject()
  }
}
