/*
 * Converts DownstreamChannelUserRead to and from a JSON object with four snake_case keys. Each
 * field goes through a Moshi adapter fetched once in the constructor, and creating this adapter
 * fails if Moshi can supply none. fromJson collects keys in any order into nullable locals and
 * builds the object only after the closing brace. toJson writes all four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class DownstreamChannelUserReadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamChannelUserRead>() {

    /**
     * selectName returns the position in this list, which the when branches 0 to 3 in fromJson
     * rely on, so the list and the branches must be reordered together.
     */
    private val options = JsonReader.Options.of(
        "user",
        "last_read",
        "unread_messages",
        "last_read_message_id"
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "last_read")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "unread_messages")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "last_read_message_id")

    override fun toString(): String {
        // Capacity 47 is the exact result length: 21 prefix characters, 25 for the class name and
        // one closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
                .append("DownstreamChannelUserRead")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DownstreamChannelUserRead {
        var user: DownstreamUserDto? = null
        var last_read: Date? = null
        var unread_messages: Int? = null
        var last_read_message_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // an absent key is only caught after the loop.
                0 -> user = downstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> last_read = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("last_read", "last_read", reader)
                2 -> unread_messages = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unread_messages", "unread_messages", reader)
                // A JSON null and a missing key both leave this null, which the model accepts.
                3 -> last_read_message_id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input holding user and last_read but no unread_messages passes the loop and
        // then throws missingProperty for unread_messages here.
        return DownstreamChannelUserRead(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            last_read = last_read ?: throw Util.missingProperty("last_read", "last_read", reader),
            unread_messages = unread_messages ?: throw Util.missingProperty("unread_messages", "unread_messages", reader),
            last_read_message_id = last_read_message_id,
        )
    }

    /**
     * A null value throws instead of being written as JSON null; the message points to nullSafe()
     * as the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: DownstreamChannelUserRead?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("last_read")
        dateAdapter.toJson(writer, value_.last_read)
        writer.name("unread_messages")
        intAdapter.toJson(writer, value_.unread_messages)
        // The key is written even for a null id, so whether the pair appears depends on the
        // writer's null handling.
        writer.name("last_read_message_id")
        nullableStringAdapter.toJson(writer, value_.last_read_message_id)
        writer.endObject()
    }
}
