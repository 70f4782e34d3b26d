/*
 * Converts ChannelUpdatedEventDto to and from JSON with Moshi. fromJson walks the object's keys,
 * matches each by its position in options, reads its value with the adapter for that field's type,
 * and holds it in a local. After the object closes, it builds the DTO and throws if a required
 * field never appeared. message is the only field that may be absent or null. toJson writes all
 * seven fields in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ChannelUpdatedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelUpdatedEventDto>() {
  /**
   * Each name's index is the case number in fromJson's when, so reordering or inserting names
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "message", "channel")

  /**
   * A single String adapter serves type, cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * Typed as nullable, so a JSON null for message is kept as null rather than rejected.
   */
  private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> =
      moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

  private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
      moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChannelUpdatedEventDto").append(')') }

  override fun fromJson(reader: JsonReader): ChannelUpdatedEventDto {
    var type: String? = null
    var created_at: Date? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var message: DownstreamMessageDto? = null
    var channel: DownstreamChannelDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null value throws unexpectedNull right away, while a key that
        // never appears is caught after the loop by missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
            reader)
        3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel_type", "channel_type", reader)
        4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel_id", "channel_id", reader)
        // Unlike the other fields, message has no null check, so both a null value and an absent
        // key leave it null.
        5 -> message = nullableDownstreamMessageDtoAdapter.fromJson(reader)
        6 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel", "channel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before any required field is checked.
    reader.endObject()
    // For example, input with every key except channel reaches this point with channel still null,
    // and missingProperty is thrown for "channel".
    return ChannelUpdatedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
            reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type",
            "channel_type", reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
            reader),
        message = message,
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelUpdatedEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    // The message name is written even when the value is null.
    writer.name("message")
    nullableDownstreamMessageDtoAdapter.toJson(writer, value_.message)
    writer.name("channel")
    downstreamChannelDtoAdapter.toJson(writer, value_.channel)
    writer.endObject()
  }
}
