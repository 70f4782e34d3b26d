/*
 * Maps the JSON object of a channel update made by a user to and from a
 * ChannelUpdatedByUserEventDto through Moshi. The string, ExactDate, user, nullable message and
 * channel adapters come from the Moshi instance once and are reused in both directions. fromJson
 * walks the object key by key, keeps the last value seen for each known key and skips all others.
 * It then builds the event, throwing for any missing field except message, which is the only one
 * allowed to be null. toJson writes all eight keys in the order listed in options.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class ChannelUpdatedByUserEventDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<ChannelUpdatedByUserEventDto>() {
    /**
     * The branch numbers in fromJson are positions in this list: user is 5, message is 6 and
     * channel is 7. Adding or moving a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid", "channel_type",
            "channel_id", "user", "message", "channel")

    /**
     * Shared by type, cid, channel_type and channel_id; the trailing name only appears in Moshi's
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
            "created_at")

    /**
     * Not nullable: in this event the user must be present and non-null.
     */
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * Nullable, so the event may lack a message.
     */
    private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> =
            moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * The capacity 50 matches the result exactly: a 21-character prefix, the 28-character class
     * name and one parenthesis.
     */
    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ChannelUpdatedByUserEventDto").append(')') }

    public override fun fromJson(reader: JsonReader): ChannelUpdatedByUserEventDto {
        // Each local starts null, so after the loop a null means the key was absent; a JSON null
        // for a required key throws earlier, inside the loop.
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var message: DownstreamMessageDto? = null
        var channel: DownstreamChannelDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 marks a name not found in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the entire value, including nested arrays or objects, so the next
                    // hasNext call sees the following key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for type throws at once through unexpectedNull, which reports
                    // the property name, the JSON name and the reader position.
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
                    // Unlike message, a JSON null for user is an error here, thrown as soon as the
                    // value is read.
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                            reader)
                }
                6 -> {
                    // The value is stored unchecked, so both an absent message and a JSON null for
                    // it yield null.
                    message = nullableDownstreamMessageDtoAdapter.fromJson(reader)
                }
                7 -> {
                    channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                            "channel", reader)
                }
            }
        }
        // Consumes the closing brace before any required field is checked, so missingProperty
        // reports a position after the object.
        reader.endObject()
        // Each required field is checked in argument order. For example, an object without user
        // and channel fails on user, and message alone may be null.
        return ChannelUpdatedByUserEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            message = message,
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ChannelUpdatedByUserEventDto?) {
        // A null event is rejected here; a caller that may hold null needs the nullSafe wrapper
        // named in the message.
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
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        // Only message goes through a nullable adapter, so it is the only field that can be
        // written with a null value.
        writer.name("message")
        nullableDownstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
