/*
 * Converts a MessageUpdatedEventDto to and from JSON using Moshi. fromJson matches each key
 * against options by index, passes the value to the adapter for its type, and holds the result in
 * a local nullable slot. It builds the DTO only after the object closes. toJson writes all eight
 * keys in a fixed order. The seven required fields fail on an explicit null or a missing key, and
 * watcher_count alone may be null or absent.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

internal class MessageUpdatedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageUpdatedEventDto>() {
  /**
   * The index order here must match the when branches in fromJson, so index 0 is "type" and index
   * 7 is "watcher_count"; reordering one without the other would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user", "cid",
      "channel_type", "channel_id", "message", "watcher_count")

  /**
   * The same String adapter serves type, cid, channel_type and channel_id for both reading and
   * writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
      moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

  /**
   * The boxed Integer type lets a JSON null decode to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "watcher_count")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MessageUpdatedEventDto").append(')') }

  override fun fromJson(reader: JsonReader): MessageUpdatedEventDto {
    var type: String? = null
    var created_at: Date? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var message: DownstreamMessageDto? = null
    var watcher_count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key and its value are skipped,
      // so unknown fields are ignored. If a key repeats, the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for a required key fails here at once, naming the field, instead of
        // surfacing later as a missing property.
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw unexpectedNull("created_at",
            "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw unexpectedNull("user",
            "user", reader)
        3 -> cid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cid", "cid", reader)
        4 -> channel_type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channel_type",
            "channel_type", reader)
        5 -> channel_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("channel_id",
            "channel_id", reader)
        6 -> message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
            "message", "message", reader)
        // watcher_count is the only field with no null check, so null or absence leaves it null.
        7 -> watcher_count = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A required key that never appeared is still null at this point and throws missingProperty;
    // for example, JSON without "cid" fails even if every other field is present.
    return MessageUpdatedEventDto(
        type = type ?: throw missingProperty("type", "type", reader),
        created_at = created_at ?: throw missingProperty("created_at", "created_at", reader),
        user = user ?: throw missingProperty("user", "user", reader),
        cid = cid ?: throw missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw missingProperty("channel_id", "channel_id", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        watcher_count = watcher_count
    )
  }

  override fun toJson(writer: JsonWriter, `value`: MessageUpdatedEventDto?) {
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
    writer.name("message")
    downstreamMessageDtoAdapter.toJson(writer, value.message)
    // watcher_count goes through the nullable adapter, so a null value is handed to the writer
    // rather than rejected.
    writer.name("watcher_count")
    nullableIntAdapter.toJson(writer, value.watcher_count)
    writer.endObject()
  }
}
