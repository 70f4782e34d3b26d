/*
 * Converts NotificationAddedToChannelEventDto to and from JSON with Moshi. Each field goes through
 * a String, Date or DownstreamChannelDto adapter fetched once at construction. Reading matches
 * keys by index against a fixed options table, skips unknown keys, and throws on an explicit null
 * or a missing key. Writing emits all six keys in a fixed order and rejects a null value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class NotificationAddedToChannelEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationAddedToChannelEventDto>() {
  /**
   * The index of each name here must match the branch numbers in fromJson, for example "cid" is
   * index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "channel")

  /**
   * One String adapter is shared by type, cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
      moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NotificationAddedToChannelEventDto").append(')')
  }

  override fun fromJson(reader: JsonReader): NotificationAddedToChannelEventDto {
    // Every local starts null, so a null left after the loop means the key never appeared, while
    // an explicit JSON null already threw inside the loop.
    var type: String? = null
    var created_at: Date? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var channel: DownstreamChannelDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
            reader)
        3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel_type", "channel_type", reader)
        4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        5 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel", "channel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value are consumed so that extra keys do not stop
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required; JSON lacking "cid", for example, throws here via missingProperty
    // after the object is fully read.
    return NotificationAddedToChannelEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: NotificationAddedToChannelEventDto?) {
    // A null value throws instead of writing JSON null; nullable values need the adapter wrapped
    // with nullSafe().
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
    writer.name("channel")
    downstreamChannelDtoAdapter.toJson(writer, value.channel)
    writer.endObject()
  }
}
