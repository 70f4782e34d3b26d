/*
 * Reads and writes DownstreamChannelUserRead as a JSON object through Moshi, and all three of its
 * fields are required. fromJson walks keys in any order, maps each one through its options index
 * and skips unknown ones. It then constructs the object, or throws naming an absent field. toJson
 * writes the three keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("DEPRECATION_ERROR")
public class DownstreamChannelUserReadJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamChannelUserRead>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user", "last_read", "unread_messages")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java,
        emptySet(), "last_read")

    /**
     * Uses the primitive int type, so a JSON null passed to it comes back as null, and the read
     * loop then rejects that null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "unread_messages")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DownstreamChannelUserRead").append(')')
    }

    override fun fromJson(reader: JsonReader): DownstreamChannelUserRead {
        var user: DownstreamUserDto? = null
        var last_read: Date? = null
        var unread_messages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branches 0, 1 and 2 follow the order of names in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                    reader)
                1 -> last_read = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last_read", "last_read",
                    reader)
                // For example, "unread_messages": null throws here; it is not treated as 0.
                2 -> unread_messages = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("unread_messages", "unread_messages", reader)
                else -> {}
            }
        }
        reader.endObject()
        // Fields are checked in parameter order, so if both user and last_read are missing, the
        // error names user.
        val result: DownstreamChannelUserRead = 

            DownstreamChannelUserRead(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            last_read = last_read ?: throw Util.missingProperty("last_read", "last_read",
                reader),
            unread_messages = unread_messages ?: throw
                Util.missingProperty("unread_messages", "unread_messages", reader)
            )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DownstreamChannelUserRead?) {
        if (value_ == null) {
            // Callers must wrap with nullSafe() to write a null value.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("last_read")
        dateAdapter.toJson(writer, value_.last_read)
        writer.name("unread_messages")
        intAdapter.toJson(writer, value_.unread_messages)
        writer.endObject()
    }
}
