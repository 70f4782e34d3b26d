/*
 * Converts ReactionDeletedEventDto to and from JSON with Moshi. The constructor gets one delegate
 * adapter per field type from the supplied Moshi instance, and both directions reuse those
 * delegates. fromJson reads keys in any order into nullable locals, skips unknown keys, and builds
 * the DTO only once all eight required fields have been seen. toJson writes every field back under
 * the same snake_case names.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ReactionDeletedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionDeletedEventDto>() {
    /**
     * The position of each name here is the index that selectName returns, and that index is what
     * the branches in fromJson match on. Reordering this list without renumbering those branches
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "created_at",
            "user",
            "cid",
            "channel_type",
            "channel_id",
            "message",
            "reaction")

    /**
     * This one String adapter serves all four string fields: type, cid, channel_type and
     * channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
            "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
            moshi.adapter<DownstreamMessageDto>(DownstreamMessageDto::class.java, emptySet(),
            "message")

    private val downstreamReactionDtoAdapter: JsonAdapter<DownstreamReactionDto> =
            moshi.adapter<DownstreamReactionDto>(DownstreamReactionDto::class.java, emptySet(),
            "reaction")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("ReactionDeletedEventDto").append(')')
        }

    /**
     * A JSON null on any key throws unexpectedNull at once, while a key that never appears throws
     * missingProperty only after the whole object is read. If a key occurs twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ReactionDeletedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var message: DownstreamMessageDto? = null
        var reaction: DownstreamReactionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 when
            // the key is not in the list.
            when (reader.selectName(options)) {
                0 -> type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> created_at =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at", reader)
                2 -> user =
                        downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
                4 -> channel_type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
                        "channel_type", reader)
                5 -> channel_id =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                        "channel_id", reader)
                6 -> message =
                        downstreamMessageDtoAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("message", "message", reader)
                7 -> reaction =
                        downstreamReactionDtoAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("reaction", "reaction", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be consumed along with the name so the reader is positioned
                    // on the next key. This lets extra fields in an event, for example one named
                    // "foo", pass through without failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each local is still null here if its key never appeared. For example, a payload without
        // "reaction" fails here with missingProperty("reaction").
        return ReactionDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
                    reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader))
    }

    /**
     * Because this adapter rejects null, callers that need to write a nullable DTO must go through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReactionDeletedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight fields are non-null in the data class, so every name is always written, in the
        // same order as the options list.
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
        writer.name("reaction")
        downstreamReactionDtoAdapter.toJson(writer, value_.reaction)
        writer.endObject()
    }
}
