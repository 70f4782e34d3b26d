/*
 * Converts message-updated event JSON to and from MessageUpdatedEventDto with Moshi's streaming
 * reader and writer. The fromJson method walks the object once, using options to dispatch each
 * known key to a child adapter. It then builds the DTO through its ordinary constructor. All seven
 * fields are required, so no default mask or cached reflective constructor is needed, and toJson
 * writes the same seven keys back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/** [JsonAdapter] implementation for [MessageUpdatedEventDto]. */
public class MessageUpdatedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageUpdatedEventDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "created_at", "user", "cid", "channel_type", "channel_id", "message",
    )

    /**
     * This single adapter serves type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "created_at")
    /**
     * Unlike the deleted-event adapter, the user here is non-null, so a null or missing user fails
     * the parse.
     */
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")
    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(MessageUpdatedEventDto)"

    override fun fromJson(reader: JsonReader): MessageUpdatedEventDto {
        var type: String? = null
        var createdAt: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channelType: String? = null
        var channelId: String? = null
        var message: DownstreamMessageDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null fails immediately with unexpectedNull. Keys that are absent are
                // reported after the loop with missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> createdAt =
                    exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user =
                    downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                4 -> channelType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channelId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> message =
                    downstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()

        // Every property is checked in declaration order, so a missing type is reported before a
        // missing user or message.
        return MessageUpdatedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channelType ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = channelId ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
        )
    }

    /**
     * Writing a null DTO throws, and callers wanting null output must wrap the adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MessageUpdatedEventDto?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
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
