/*
 * Converts UpstreamChannelUserRead to and from a JSON object with the keys user, last_read and
 * unread_messages, handing each value to an adapter taken from the Moshi instance at construction.
 * Reading accepts the keys in any order, collects them into nullable locals and skips unknown
 * keys. The object is built only after endObject, so a JSON null or an absent key raises an
 * exception rather than returning a partial result. Writing emits the three keys in a fixed order
 * and rejects a null value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class UpstreamChannelUserReadJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpstreamChannelUserRead>() {
    /**
     * Option indices must match the when branches in fromJson (0 user, 1 last_read, 2
     * unread_messages); reordering this list changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "last_read",
            "unread_messages")

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
            moshi.adapter(UpstreamUserDto::class.java, emptySet(), "user")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "last_read")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "unread_messages")

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UpstreamChannelUserRead").append(')') } 

    public override fun fromJson(reader: JsonReader): UpstreamChannelUserRead {
        var user: UpstreamUserDto? = null
        var last_read: Date? = null
        var unread_messages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // A JSON null for a known key fails here through unexpectedNull, because every
            // constructor parameter is non-null.
            0 -> user = upstreamUserDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("user", "user", reader)
            1 -> last_read = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_read",
                    "last_read", reader)
            2 -> unread_messages = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("unread_messages", "unread_messages", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // skipName and then skipValue move past both the unknown key and its whole value,
                // nested objects included, so extra fields are ignored.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins; a key never seen throws missingProperty
        // here, e.g. an object with only user and last_read fails on unread_messages.
        return UpstreamChannelUserRead(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            last_read = last_read ?: throw Util.missingProperty("last_read", "last_read", reader),
            unread_messages = unread_messages ?: throw Util.missingProperty("unread_messages",
                    "unread_messages", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UpstreamChannelUserRead?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        upstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("last_read")
        dateAdapter.toJson(writer, value.last_read)
        writer.name("unread_messages")
        intAdapter.toJson(writer, value.unread_messages)
        writer.endObject()
    }
}
