/*
 * Converts ReactionDeletedEventDto to and from JSON with Moshi. fromJson walks one object key by
 * key, matching names against a fixed options table whose indexes select the branches. Each value
 * goes to a per-type adapter obtained from the Moshi instance in the constructor. After the loop,
 * every one of the eight fields must be present. toJson writes the same eight keys in the same
 * order, and a null value is rejected in either direction.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class ReactionDeletedEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReactionDeletedEventDto>() {
    /**
     * A name's position in this list is the index that selectName returns and that fromJson's when
     * branches match, so reordering it means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "created_at", "user", "cid", "channel_type", "channel_id", "message", "reaction")

    /**
     * This single String adapter serves type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
        emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    private val downstreamReactionDtoAdapter: JsonAdapter<DownstreamReactionDto> =
        moshi.adapter(DownstreamReactionDto::class.java, emptySet(), "reaction")

    /**
     * The builder is presized to 45 characters, and the result reads
     * "GeneratedJsonAdapter(ReactionDeletedEventDto)".
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ReactionDeletedEventDto").append(')')
        }

    override fun fromJson(reader: JsonReader): ReactionDeletedEventDto {
        // Every field starts as null, so a null left after the loop means that key never appeared
        // in the object.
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
            // selectName gives the key's index in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                // An explicit JSON null, such as "type": null, throws unexpectedNull here instead
                // of being stored; a repeated key simply overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)
                1 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cid", "cid", reader)
                4 -> channelType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channelId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message", "message", reader)
                7 -> reaction = downstreamReactionDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("reaction", "reaction", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key absent from the object throws missingProperty, naming the first missing one in
        // this argument order.
        return ReactionDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at",
                "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channelType ?: throw Util.missingProperty("channel_type",
                "channel_type", reader),
            channel_id = channelId ?: throw Util.missingProperty("channel_id",
                "channel_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReactionDeletedEventDto?): Unit {
        // Null is refused outright; as the message says, callers wanting null output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, in options order, with no null checks, because the
        // data class fields are non-null.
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
