/*
 * Moshi adapter for the poll-deleted event. fromJson matches names against the options table,
 * keeps values in nullable locals and builds the DTO after the closing brace. toJson writes the
 * five fields back in the same order. Only message_id may be absent or null; the other four are
 * required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class PollDeletedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PollDeletedEventDto>() {
    /**
     * Positions here are the branch indexes in fromJson: type 0, cid 1, message_id 2, created_at 3
     * and poll 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "message_id", "created_at", "poll")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This has the same String type as stringAdapter but is kept separate for message_id, the one
     * field whose null is passed through rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message_id")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamPollDtoAdapter: JsonAdapter<DownstreamPollDto> = moshi.adapter(DownstreamPollDto::class.java, emptySet(), "poll")

    override fun toString(): String = "GeneratedJsonAdapter(PollDeletedEventDto)"

    override fun fromJson(reader: JsonReader): PollDeletedEventDto {
        var type: String? = null
        var cid: String? = null
        var message_id: String? = null
        var created_at: ExactDate? = null
        var poll: DownstreamPollDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                // There is no null check here, so both {"message_id":null} and a missing key leave
                // message_id null, and the DTO accepts that.
                2 -> message_id = nullableStringAdapter.fromJson(reader)
                3 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                4 -> poll = downstreamPollDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with type, cid, created_at and poll but no message_id builds an
        // event whose message_id is null, while leaving out poll instead throws missingProperty
        // for poll.
        return PollDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            message_id = message_id,
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            poll = poll ?: throw Util.missingProperty("poll", "poll", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PollDeletedEventDto?) {
        if (value_ == null) {
            // Writing a null event throws, so callers wrap the adapter with nullSafe() to write
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        // When message_id is null, whether its key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.name("message_id")
        nullableStringAdapter.toJson(writer, value_.message_id)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("poll")
        downstreamPollDtoAdapter.toJson(writer, value_.poll)
        writer.endObject()
    }
}
