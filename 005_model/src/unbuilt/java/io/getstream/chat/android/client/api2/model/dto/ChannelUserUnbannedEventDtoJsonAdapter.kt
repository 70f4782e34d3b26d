/*
 * Reads and writes ChannelUserUnbannedEventDto as a JSON object of six required keys, with user
 * placed third in both the options table and the output. Three delegate adapters, obtained once
 * from Moshi at construction, handle strings, dates and users. fromJson collects values into
 * nullable locals while scanning keys in any order, then builds the DTO after endObject. A null
 * value for a present key throws unexpectedNull at once, while an absent key throws
 * missingProperty only after the object is fully read. toJson emits keys in the fixed order type,
 * created_at, user, cid, channel_type, channel_id.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ChannelUserUnbannedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelUserUnbannedEventDto>() {
  /**
   * Positions here must match the when branches in fromJson: user is index 2, so reordering the
   * names without renumbering the branches breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user", "cid", "channel_type",
      "channel_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(${"ChannelUserUnbannedEventDto"})"

  /**
   * For input {"cid":"a:b","type":null}, cid is stored first, then the null type throws
   * unexpectedNull before any missing key is checked.
   */
  override fun fromJson(reader: JsonReader): ChannelUserUnbannedEventDto {
    var type: String? = null
    var created_at: Date? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        4 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
            "channel_type", reader)
        5 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName must come before skipValue because selectName leaves an unmatched name
          // unread; together the two calls drop the whole entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChannelUserUnbannedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelUserUnbannedEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.endObject()
  }
}
