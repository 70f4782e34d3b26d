/*
 * Reads and writes UpstreamChannelUserRead as a JSON object with three required keys: user,
 * last_read and unread_messages. fromJson fills one local per key, skipping unknown keys, and
 * after the object closes rejects any key that never appeared. toJson writes the three keys in
 * that order, delegating the user object and the date to adapters from the Moshi instance.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UpstreamChannelUserReadJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpstreamChannelUserRead>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user", "last_read",
      "unread_messages")

  private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
      moshi.adapter(UpstreamUserDto::class.java, emptySet(), "user")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "last_read")

  /**
   * Adapter for a primitive int: a JSON value that is not a whole number fitting in an Int fails
   * while reading rather than being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "unread_messages")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpstreamChannelUserRead").append(')')
    }

  public override fun fromJson(reader: JsonReader): UpstreamChannelUserRead {
    var user: UpstreamUserDto? = null
    var last_read: Date? = null
    var unread_messages: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key may repeat, with the last value winning, and a JSON null under any of the three keys
      // fails immediately with Util.unexpectedNull.
      when (reader.selectName(options)) {
        0 -> user = upstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        1 -> last_read = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_read",
            "last_read", reader)
        2 -> unread_messages = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unread_messages", "unread_messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here; for an object holding just user and last_read, this
    // step throws Util.missingProperty for unread_messages.
    return UpstreamChannelUserRead(
      user = user ?: throw Util.missingProperty("user", "user", reader),
      last_read = last_read ?: throw Util.missingProperty("last_read", "last_read", reader),
      unread_messages = unread_messages ?: throw Util.missingProperty("unread_messages",
          "unread_messages", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpstreamChannelUserRead?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    upstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.name("last_read")
    dateAdapter.toJson(writer, value_.last_read)
    writer.name("unread_messages")
    intAdapter.toJson(writer, value_.unread_messages)
    writer.endObject()
  }
}
