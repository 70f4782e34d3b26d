/*
 * Converts a truncated-channel event between a JSON object and ChannelTruncatedEventDto using
 * Moshi. Reading walks the object once, matches each key against a fixed name table and hands each
 * value to a child adapter that the Moshi instance supplied at construction. The DTO is built only
 * after the closing brace, once all seven fields are known. Writing emits the same seven keys in a
 * fixed order through the same child adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for adapting [ChannelTruncatedEventDto] to/from JSON.
 */
internal class ChannelTruncatedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelTruncatedEventDto>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order, and inserting a name would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "user", "channel")


  /**
   * This one String adapter serves type, cid, channel_type and channel_id, both when reading and
   * when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
      moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

  /**
   * The capacity of 46 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 24
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ChannelTruncatedEventDto").append(')') }

  override fun fromJson(reader: JsonReader): ChannelTruncatedEventDto {
    // Each field starts as null, so after the loop a null means the key never appeared, and a
    // repeated key simply overwrites the earlier value.
    var type: String? = null
    var created_at: Date? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var user: DownstreamUserDto? = null
    var channel: DownstreamChannelDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including any nested object or array, keeps the reader
          // positioned at the next key, so extra keys from the server do not break parsing.
          reader.skipValue()
        }
        0 -> {
          // A key that is present with an explicit JSON null fails here at once with
          // unexpectedNull, unlike an absent key, which is only caught after endObject.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        2 -> {
          cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        }
        3 -> {
          channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
              "channel_type", reader)
        }
        4 -> {
          channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
              "channel_id", reader)
        }
        5 -> {
          user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
              "user", reader)
        }
        6 -> {
          channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "channel", "channel", reader)
        }
      }
    }
    reader.endObject()
    // Every field is required: an object with no "user" key gets through the loop but throws
    // missingProperty here, so no DTO is built with a field left unset.
    return ChannelTruncatedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChannelTruncatedEventDto?) {
    if (value == null) {
      // A null value is rejected rather than written as JSON null, and a caller that needs null
      // output must use the nullSafe wrapper named in the message.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and the nested user and channel
    // objects are written by their own adapters.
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
    writer.name("channel")
    downstreamChannelDtoAdapter.toJson(writer, value.channel)
    writer.endObject()
  }
}
