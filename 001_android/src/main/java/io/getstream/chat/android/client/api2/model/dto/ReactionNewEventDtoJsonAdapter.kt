/*
 * Converts reaction-new events between JSON objects and ReactionNewEventDto with Moshi. Every one
 * of the eight properties is required and non-null. fromJson reads keys in any order into local
 * variables, delegating nested values to per-type adapters, and only checks that each was supplied
 * after the whole object is consumed. toJson writes the same eight keys in a fixed order, and one
 * String adapter serves type, cid, channel_type and channel_id.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * [JsonAdapter] for [ReactionNewEventDto].
 */
internal class ReactionNewEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReactionNewEventDto>() {

    /**
     * Positions in this list are the numbers matched in fromJson's when, so adding or reordering a
     * name means renumbering the branches.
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

    /**
     * The "type" argument only labels this adapter; the same instance also reads and writes cid,
     * channel_type and channel_id.
     */
    private val stringAdapter =
        moshi.adapter<String>(String::class.java, emptySet(), "type")

    private val exactDateAdapter =
        moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter =
        moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMessageDtoAdapter =
        moshi.adapter<DownstreamMessageDto>(DownstreamMessageDto::class.java, emptySet(), "message")

    private val downstreamReactionDtoAdapter =
        moshi.adapter<DownstreamReactionDto>(DownstreamReactionDto::class.java, emptySet(), "reaction")

    override fun toString(): String = "GeneratedJsonAdapter(ReactionNewEventDto)"

    override fun fromJson(reader: JsonReader): ReactionNewEventDto {
        var type: String? = null
        var createdAt: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channelType: String? = null
        var channelId: String? = null
        var message: DownstreamMessageDto? = null
        var reaction: DownstreamReactionDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognized key yields -1 and its value is skipped, so extra fields in the
            // payload do not stop parsing; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null value fails here with unexpectedNull. This is
                // distinct from the missingProperty failure for an absent key, which is raised
                // after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> createdAt = exactDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                4 -> channelType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channelId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> message = downstreamMessageDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                7 -> reaction = downstreamReactionDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reaction", "reaction", reader)
            }
        }
        reader.endObject()
        // Each absent key raises missingProperty, and the checks run in argument order, so when
        // both type and cid are missing the error names type.
        return ReactionNewEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty(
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
            reaction = reaction ?: throw Util.missingProperty(
                "reaction",
                "reaction",
                reader
            ),
        )
    }

    /**
     * Null input throws rather than writing JSON null; callers needing null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReactionNewEventDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in options order, whatever order they arrived in when read.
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
