package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi generated adapter.
 */
public class MessageReadEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessageReadEventDto>() {
  /**
   * The order of these names fixes the index each one gets, and fromJson's branches depend on that
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
      "cid", "channel_type", "channel_id", "watcher_count")

  /**
   * One adapter serves type, cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "watcher_count")

  /**
   * The capacity of 41 is 21 + 19 + 1 characters for "GeneratedJsonAdapter(", the class name and
   * ")".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessageReadEventDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): MessageReadEventDto {
    var type: String? = null
    var created_at: Date? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var watcher_count: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched key in options, or -1 for any other key, so
      // these branches must stay in step with that list's order. A repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        4 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel_type", "channel_type", reader)
        5 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        // watcher_count is the only optional field, so both an explicit null and an absent key
        // leave it null.
        6 -> watcher_count = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared throws missingProperty here. An explicit JSON null for
    // one of them has already thrown unexpectedNull in the loop.
    return MessageReadEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        watcher_count = watcher_count
    )
  }

  public override fun toJson(writer: JsonWriter, value: MessageReadEventDto?) {
    // A null value is rejected rather than written, so nullable use needs nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All seven names are written every time, in the order of options.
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
    writer.name("watcher_count")
    nullableIntAdapter.toJson(writer, value.watcher_count)
    writer.endObject()
  }
}
