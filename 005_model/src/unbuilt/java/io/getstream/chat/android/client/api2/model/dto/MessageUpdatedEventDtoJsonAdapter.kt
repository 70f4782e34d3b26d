/*
 * Converts MessageUpdatedEventDto to and from a JSON object with Moshi, mapping seven snake_case
 * keys to its fields. The constructor looks up delegate adapters for strings, dates, users and
 * messages, and both directions pass each field's value through one of them. Reading gathers
 * values into locals while scanning the keys in any order, then builds the DTO only after the
 * object closes, so that absent fields can be reported. Writing always emits all seven keys in a
 * fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("ClassName", "DEPRECATION_ERROR")
internal class MessageUpdatedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MessageUpdatedEventDto>() {
    /**
     * Each name's position is the index that selectName returns, so the branches 0 to 6 in
     * fromJson depend on this order; reordering the list without them would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "user",
        "cid",
        "channel_type",
        "channel_id",
        "message"
    )

    /**
     * This one String adapter is shared by type, cid, channel_type and channel_id, both when
     * reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> = moshi.adapter(
        DownstreamUserDto::class.java,
        emptySet(),
        "user"
    )

    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> = moshi.adapter(
        DownstreamMessageDto::class.java,
        emptySet(),
        "message"
    )

    override fun toString(): String {
        // The capacity only presizes the builder; the result is always
        // "GeneratedJsonAdapter(MessageUpdatedEventDto)".
        return buildString(44) {
            append("GeneratedJsonAdapter(")
            append("MessageUpdatedEventDto")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MessageUpdatedEventDto {
        var type: String? = null
        var createdAt: Date? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channelType: String? = null
        var channelId: String? = null
        var message: DownstreamMessageDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped, so extra fields in the payload do not fail parsing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws through
                    // Util.unexpectedNull rather than leaving the local null; if a key appears
                    // twice, the later value wins.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }
                1 -> {
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at",
                        "created_at",
                        reader
                    )
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader
                    )
                }
                3 -> {
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cid",
                        "cid",
                        reader
                    )
                }
                4 -> {
                    channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_type",
                        "channel_type",
                        reader
                    )
                }
                5 -> {
                    channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_id",
                        "channel_id",
                        reader
                    )
                }
                6 -> {
                    message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "message",
                        "message",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and Util.missingProperty throws at the
        // first such field in constructor order; for example, a payload without "cid" reads every
        // other key and then fails on cid.
        return MessageUpdatedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty(
                "created_at",
                "created_at",
                reader
            ),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channelType ?: throw Util.missingProperty(
                "channel_type",
                "channel_type",
                reader
            ),
            channel_id = channelId ?: throw Util.missingProperty(
                "channel_id",
                "channel_id",
                reader
            ),
            message = message ?: throw Util.missingProperty(
                "message",
                "message",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageUpdatedEventDto?) {
        // The adapter handles only non-null values; a caller that must write null wraps it with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, though reading accepts any order, and no
        // field is ever omitted.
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
        writer.name("message")
        downstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
