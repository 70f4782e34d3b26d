/*
 * Reads and writes UpstreamChannelUserRead as JSON with Moshi, which finds this class by name from
 * the DTO's @JsonClass annotation. fromJson fills nullable locals for user, last_read and
 * unread_messages as their keys appear and ignores any other keys. It builds the object only once
 * all three are present. toJson emits the three keys in a fixed order through the same delegate
 * adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UpstreamChannelUserReadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpstreamChannelUserRead>() {
    /**
     * The indices 0, 1 and 2 that selectName returns map to user, last_read and unread_messages in
     * the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user",
            "last_read",
            "unread_messages")

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
            moshi.adapter(UpstreamUserDto::class.java, emptySet(), "user")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "last_read")

    /**
     * javaPrimitiveType resolves to int, so Moshi supplies its primitive int adapter, and the !!
     * cannot fail for Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "unread_messages")

    override fun toString(): String {
        // 45 is the initial capacity, matching the 21 + 23 + 1 characters of the result.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("UpstreamChannelUserRead").append(')') // ktlint-disable max-line-length
        }
    }

    override fun fromJson(reader: JsonReader): UpstreamChannelUserRead {
        var user: UpstreamUserDto? = null
        var last_read: Date? = null
        var unread_messages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Parsing into a temporary first lets an explicit null throw before the field
                    // is touched. A repeated key still overwrites the earlier value.
                    val value = upstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user", "user", reader)

                    user = value
                }
                1 -> {
                    val value = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("last_read", "last_read", reader)

                    last_read = value
                }
                2 -> {
                    val value = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("unread_messages",
                                    "unread_messages",
                                    reader)

                    unread_messages = value
                }
            }
        }
        reader.endObject()
        // Presence is tracked by null rather than by value, so an unread_messages of 0 is accepted
        // while an absent key throws missingProperty.
        return UpstreamChannelUserRead(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                last_read = last_read ?: throw Util.missingProperty("last_read",
                        "last_read",
                        reader),
                unread_messages = unread_messages ?: throw Util.missingProperty("unread_messages",
                        "unread_messages",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpstreamChannelUserRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") // ktlint-disable max-line-length
        }
        // Keys are always written in this same order, whatever order fromJson read them in.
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
