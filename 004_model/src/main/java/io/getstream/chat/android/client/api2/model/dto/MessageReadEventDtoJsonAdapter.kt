/*
 * Converts MessageReadEventDto to and from JSON objects through Moshi. fromJson reads names one at
 * a time, matches each against the options table by index, and hands the value to one of several
 * per-type adapters built once from the Moshi instance in the constructor. Values wait in local
 * nullable variables until the object ends. Six properties are required and the other three may
 * stay null; toJson writes all of them back with the same adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * Moshi generated adapter.
 */
internal class MessageReadEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessageReadEventDto>() {
  /**
   * The position of each name here is the branch number used in fromJson, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
      "cid", "channel_type", "channel_id", "thread", "last_read_message_id", "team")

  /**
   * This one String adapter is shared by type, cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val nullableDownstreamThreadInfoDtoAdapter: JsonAdapter<DownstreamThreadInfoDto?> =
      moshi.adapter(DownstreamThreadInfoDto::class.java, emptySet(), "thread")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "last_read_message_id")

  /**
   * The capacity matches the result exactly: "GeneratedJsonAdapter(" is 21 characters,
   * "MessageReadEventDto" is 19 and ")" is 1, giving 41.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessageReadEventDto").append(')')
    }

  override fun fromJson(reader: JsonReader): MessageReadEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var thread: DownstreamThreadInfoDto? = null
    var last_read_message_id: String? = null
    var team: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matched name in options, or -1 if it isn't listed; for
      // example, "cid" yields 3.
      when (reader.selectName(options)) {
        // A key that is present with an explicit JSON null fails here through unexpectedNull,
        // while a key that is absent fails later through missingProperty.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        4 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel_type", "channel_type", reader)
        5 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        // thread, last_read_message_id and team are optional, so both an explicit null and an
        // absent key leave them null.
        6 -> thread = nullableDownstreamThreadInfoDtoAdapter.fromJson(reader)
        7 -> last_read_message_id = nullableStringAdapter.fromJson(reader)
        8 -> team = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects and arrays included, so unknown
          // fields of any shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins, because each branch overwrites its local
    // variable.
    return MessageReadEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        thread = thread,
        last_read_message_id = last_read_message_id,
        team = team
    )
  }

  override fun toJson(writer: JsonWriter, value: MessageReadEventDto?) {
    // Only non-null values are accepted here; nullable positions must be handled by a wrapper
    // adapter.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All nine names are written every time, in the order of options.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value.user)
    writer.name("cid")
    stringAdapter.toJson(writer, value.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value.channel_id)
    writer.name("thread")
    nullableDownstreamThreadInfoDtoAdapter.toJson(writer, value.thread)
    writer.name("last_read_message_id")
    nullableStringAdapter.toJson(writer, value.last_read_message_id)
    writer.name("team")
    nullableStringAdapter.toJson(writer, value.team)
    writer.endObject()
  }
}
