/*
 * Maps user-unbanned channel events between JSON and ChannelUserUnbannedEventDto using Moshi.
 * Adapters for strings, ExactDate and DownstreamUserDto are built once from the Moshi instance.
 * fromJson reads one object, routes each key by its index into a local variable, and constructs
 * the DTO after the closing brace. All six properties are required, so any that is absent or null
 * throws. toJson writes them back in the options order, where user sits between created_at and
 * cid.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class ChannelUserUnbannedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelUserUnbannedEventDto>() {
    /**
     * The capacity of 49 matches the label length: 21 prefix characters, 27 for the type name and
     * the closing parenthesis.
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ChannelUserUnbannedEventDto").append(')')
    }

    /**
     * Here "user" is index 2, ahead of the channel identifiers, so branches 3 to 5 handle cid,
     * channel_type and channel_id. The when in fromJson must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
            "cid", "channel_type", "channel_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
            moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    /**
     * The adapter's type is non-null; the explicit null check in fromJson is what enforces that
     * user is required.
     */
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * No property is optional, so every branch rejects null and every constructor argument rejects
     * absence. Named arguments are evaluated in the order written, so the first missing one in
     * that order is the one reported. For example, an object lacking both user and channel_id
     * fails on user.
     */
    public override fun fromJson(reader: JsonReader): ChannelUserUnbannedEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole unknown value keeps the reader aligned on the next key.
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 ->
                    created_at = exactDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 ->
                    user = downstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                    reader)
                4 ->
                    channel_type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 ->
                    channel_id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
            }
        }
        // The closing brace is consumed before validation, so the presence checks do not depend on
        // key order.
        reader.endObject()
        return ChannelUserUnbannedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                    "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                    reader),
        )
    }

    /**
     * Null input is rejected rather than written. Wrap the adapter in nullSafe() to allow it.
     */
    public override fun toJson(writer: JsonWriter, value_: ChannelUserUnbannedEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Properties are emitted in options order, with user between created_at and cid.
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
        writer.endObject()
    }
}
