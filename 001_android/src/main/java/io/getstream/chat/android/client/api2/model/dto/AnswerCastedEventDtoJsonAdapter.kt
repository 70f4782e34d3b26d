/*
 * Reads and writes AnswerCastedEventDto as a flat JSON object, passing each key's value to a Moshi
 * adapter for its type and handing the nested poll and vote objects to their own adapters. While
 * reading, every field is first collected into a nullable local. Only after the whole object has
 * been consumed are the required fields checked. A required field fails in one of two ways: as
 * unexpected-null when the key is present with a null value, or as missing-property when the key
 * never appears. message_id is the only field allowed to be null or absent.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class AnswerCastedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerCastedEventDto>() {
    /**
     * The position of each key is the index that selectName returns and that fromJson's when
     * branches match, so reordering this list means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "message_id", "created_at", "poll",
            "poll_vote")

    /**
     * This one adapter serves both type and cid; the "type" argument only names the property Moshi
     * reports if the adapter lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message_id")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamPollDtoAdapter: JsonAdapter<DownstreamPollDto> = moshi.adapter(DownstreamPollDto::class.java,
            emptySet(), "poll")

    private val downstreamVoteDtoAdapter: JsonAdapter<DownstreamVoteDto> = moshi.adapter(DownstreamVoteDto::class.java,
            emptySet(), "poll_vote")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AnswerCastedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AnswerCastedEventDto {
        var type: String? = null
        var cid: String? = null
        // The locals start as null, so after the loop a null value means the key never appeared
        // or, for message_id, was explicitly null.
        var message_id: String? = null
        var created_at: ExactDate? = null
        var poll: DownstreamPollDto? = null
        var poll_vote: DownstreamVoteDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                // This is the only branch with no null check, so {"message_id":null} and an absent
                // key both give null.
                2 -> message_id = nullableStringAdapter.fromJson(reader)
                3 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at", reader)
                4 -> poll = downstreamPollDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll",
                        reader)
                5 -> poll_vote = downstreamVoteDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll_vote",
                        "poll_vote", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-field checks, so a missing field is reported only
        // after the entire object has been read.
        reader.endObject()
        return AnswerCastedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                message_id = message_id,
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                poll = poll ?: throw Util.missingProperty("poll", "poll", reader),
                poll_vote = poll_vote ?: throw Util.missingProperty("poll_vote", "poll_vote", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnswerCastedEventDto?) {
        // The adapter writes only non-null events; a caller needing null must wrap it with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("message_id")
        // When message_id is null, this writes a JSON null; unless the writer serializes nulls,
        // Moshi's JsonWriter drops the key along with it.
        nullableStringAdapter.toJson(writer, value_.message_id)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("poll")
        // Nested objects are written by their own adapters inside this object, in the same key
        // order as the options table.
        downstreamPollDtoAdapter.toJson(writer, value_.poll)
        writer.name("poll_vote")
        downstreamVoteDtoAdapter.toJson(writer, value_.poll_vote)
        writer.endObject()
    }
}
