/*
 * Reads and writes the JSON object of a channel deletion event as a ChannelDeletedEventDto through
 * Moshi. The adapters for strings, ExactDate, DownstreamChannelDto and a nullable
 * DownstreamUserDto are fetched once from the Moshi instance, and both directions reuse them.
 * fromJson keeps one local per known key while it scans the object and skips keys it does not
 * know. Only after the closing brace does it check that every field except user was present.
 * toJson writes the same seven keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class ChannelDeletedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelDeletedEventDto>() {
    /**
     * The position of each name is the index that selectName returns, so the numbered branches in
     * fromJson must follow this order; a new key needs both an entry here and a branch with its
     * index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid", "channel_type",
            "channel_id", "channel", "user")

    /**
     * One adapter serves all four string fields: type, cid, channel_type and channel_id. The last
     * argument only labels the property in Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
            "created_at")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * Typed as nullable because user may be JSON null or absent, and fromJson raises no error in
     * either case.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * The capacity 44 is the exact length of the result: 21 characters of prefix, 22 of class name
     * and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ChannelDeletedEventDto").append(')') }

    public override fun fromJson(reader: JsonReader): ChannelDeletedEventDto {
        // Every local starts as null, so a null after the loop means the key never appeared in the
        // object.
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var channel: DownstreamChannelDto? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options; both its name and its whole value,
            // even a nested object, are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once through unexpectedNull. An absent key is
                    // caught only after the loop. A repeated key overwrites the earlier value.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                            "created_at", reader)
                }
                2 -> {
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                }
                3 -> {
                    channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
                            "channel_type", reader)
                }
                4 -> {
                    channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                            "channel_id", reader)
                }
                5 -> {
                    channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                            "channel", reader)
                }
                6 -> {
                    // No null check is made here, so a JSON null and a missing key both leave user
                    // null.
                    user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The required fields are checked in argument order, so an object missing both cid and
        // channel reports cid.
        return ChannelDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            user = user
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChannelDeletedEventDto?) {
        // This adapter cannot write a null event itself; a caller holding a possibly null event
        // needs the nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("user")
        nullableDownstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
