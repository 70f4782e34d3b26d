/*
 * Converts ChannelUpdatedByUserEventDto to and from JSON with Moshi, delegating each field to a
 * sub-adapter fetched once from the Moshi instance at construction. Reading matches keys by index
 * against a fixed option list, skips unknown keys, and fails on a JSON null for any field except
 * message. Once the object ends, any required field that never appeared raises a missing-property
 * error, so key order in the input does not matter. Writing emits the eight keys in a fixed order
 * and rejects a null value outright.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ChannelUpdatedByUserEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelUpdatedByUserEventDto>() {
    /**
     * The position of each name here is the branch number in fromJson's when, so reordering this
     * list without renumbering those branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid", "channel_type",
            "channel_id", "user", "message", "channel")

    /**
     * One String adapter serves type, cid, channel_type and channel_id. The last argument names
     * the field for Moshi's diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java,
            emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
        moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ChannelUpdatedByUserEventDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): ChannelUpdatedByUserEventDto {
        var type: String? = null
        var created_at: Date? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var message: DownstreamMessageDto? = null
        var channel: DownstreamChannelDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for an unlisted key. Both the name and its value must
                    // be skipped to keep the reader aligned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                3 ->channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                5 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                // Unlike the other fields, a JSON null is accepted here. It leaves message null,
                // the same result as when the key is absent.
                6 -> message = nullableDownstreamMessageDtoAdapter.fromJson(reader)
                7 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
            }
        }
        reader.endObject()
        // Locals still null here mean their key never appeared. For example, input lacking cid
        // throws missingProperty for cid, while a missing message simply passes null.
        return ChannelUpdatedByUserEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at =
            created_at
                    ?: throw Util.missingProperty("created_at", "created_at", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type
                    ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id =
            channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            message = message,
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: ChannelUpdatedByUserEventDto?) {
        // The nullable parameter comes from JsonAdapter's signature, but this adapter refuses
        // null. Callers that need null output must wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channel_id)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("message")
        nullableDownstreamMessageDtoAdapter.toJson(writer, value.message)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value.channel)
        writer.endObject()
    }
}
