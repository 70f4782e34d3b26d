/*
 * Reads and writes ReactionDeletedEventDto as a JSON object through Moshi, using the same eight
 * required keys as the reaction-new event: type, created_at, user, cid, channel_type, channel_id,
 * message and reaction. fromJson collects values into nullable locals while scanning the object
 * and rejects any key whose value is JSON null. It builds the DTO only once the object is closed,
 * failing if any key never appeared. Nested user, message and reaction objects and the ExactDate
 * timestamp go through their own adapters, which are resolved once in the constructor and reused
 * on every call.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * [JsonAdapter] for [ReactionDeletedEventDto].
 */
internal class ReactionDeletedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReactionDeletedEventDto>() {

    /**
     * selectName maps a key to its position here, and fromJson's branches depend on those
     * positions, from 0 for type through 7 for reaction.
     */
    private val options = JsonReader.Options
        .of(
            "type",
            "created_at",
            "user",
            "cid",
            "channel_type",
            "channel_id",
            "message",
            "reaction",
        )

    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    /**
     * created_at is decoded as ExactDate through whatever adapter the Moshi instance has
     * registered for that type.
     */
    private val exactDateAdapter =
        moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter =
        moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMessageDtoAdapter =
        moshi.adapter<DownstreamMessageDto>(DownstreamMessageDto::class.java, emptySet(), "message")

    private val downstreamReactionDtoAdapter =
        moshi.adapter<DownstreamReactionDto>(DownstreamReactionDto::class.java, emptySet(), "reaction")

    override fun toString(): String = "GeneratedJsonAdapter(ReactionDeletedEventDto)"

    override fun fromJson(reader: JsonReader): ReactionDeletedEventDto {
        var type: String? = null
        var createdAt: ExactDate? = null
        var downstreamUserDto: DownstreamUserDto? = null
        var cid: String? = null
        var channelType: String? = null
        var channelId: String? = null
        var message: DownstreamMessageDto? = null
        var downstreamReactionDto: DownstreamReactionDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are dropped along with their values; duplicate names overwrite, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> createdAt = exactDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                // The value is stored under downstreamUserDto but passed to the DTO's user
                // parameter; a JSON null for "user" aborts the read with unexpectedNull.
                2 -> downstreamUserDto = downstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                4 -> channelType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> message = downstreamMessageDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                7 -> downstreamReactionDto = downstreamReactionDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reaction", "reaction", reader)
            }
        }
        reader.endObject()
        // Each required value is unwrapped in parameter order, and the first one still null raises
        // missingProperty naming that JSON key. For example, an event lacking only message fails
        // on message after type through channel_id pass.
        return ReactionDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = downstreamUserDto ?: throw Util.missingProperty(
                "user",
                "user",
                reader
            ),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channelType ?: throw Util.missingProperty(
                "channel_type",
                "channel_type",
                reader
            ),
            channel_id = channelId ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            reaction = downstreamReactionDto ?: throw Util.missingProperty(
                "reaction",
                "reaction",
                reader
            ),
        )
    }

    /**
     * A null DTO is refused with NullPointerException; wrapping with nullSafe() is the way to emit
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ReactionDeletedEventDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Output always contains all eight keys in options order, so reading with fromJson and
        // writing back with toJson keeps the known fields and drops unknown ones.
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

        writer.name("reaction")
        downstreamReactionDtoAdapter.toJson(writer, value_.reaction)

        writer.endObject()
    }
}
