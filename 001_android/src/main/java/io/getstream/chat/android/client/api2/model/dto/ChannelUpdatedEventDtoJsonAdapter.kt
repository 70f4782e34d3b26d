/*
 * Converts channel-updated event objects between JSON and ChannelUpdatedEventDto using Moshi. The
 * adapter for each field type is fetched from the Moshi instance once, at construction, and both
 * directions reuse it. fromJson reads the object in one pass and routes each key, by its index in
 * the options table, into a local variable. It builds the DTO only after the closing brace and
 * requires every property except message. toJson writes the seven properties in the same fixed
 * order as that table.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class ChannelUpdatedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelUpdatedEventDto>() {
    /**
     * Returns a fixed label that names the handled type. The initial capacity of 44 equals the
     * label's length: 21 characters of prefix, 22 of type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ChannelUpdatedEventDto").append(')')
    }

    /**
     * A name's position in this list is the index that selectName returns, so "cid" goes to branch
     * 2 and "channel" to branch 6. Adding or reordering a name means renumbering the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
            "channel_type", "channel_id", "message", "channel")

    /**
     * The four string properties type, cid, channel_type and channel_id all share this adapter,
     * for reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
            moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    /**
     * This is the only nullable adapter here, which matches message being the one optional
     * property.
     */
    private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> =
            moshi.adapter<DownstreamMessageDto?>(DownstreamMessageDto::class.java, emptySet(),
            "message")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter<DownstreamChannelDto>(DownstreamChannelDto::class.java, emptySet(),
            "channel")

    public override fun fromJson(reader: JsonReader): ChannelUpdatedEventDto {
        // Every local starts as null, so after the loop a null means the key never appeared. An
        // explicit JSON null for a required key is rejected earlier, inside the loop.
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var message: DownstreamMessageDto? = null
        var channel: DownstreamChannelDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matched option, or -1 for a key that is not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the next hasNext sees the following key. Unknown keys are tolerated instead
                    // of failing the parse.
                    reader.skipValue()
                }
                // If a key repeats, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 ->
                    created_at = exactDateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                    reader)
                3 ->
                    channel_type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                4 ->
                    channel_id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // message null.
                5 -> message = nullableDownstreamMessageDtoAdapter.fromJson(reader)
                6 ->
                    channel = downstreamChannelDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel", "channel", reader)
            }
        }
        // The required-property checks run only after the closing brace, so key order does not
        // matter. An object whose last key is "type" still passes, while one with no "channel" key
        // fails with missingProperty.
        reader.endObject()
        return ChannelUpdatedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                    "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                    reader),
            message = message,
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        )
    }

    /**
     * A null DTO is rejected. Callers that need null output must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: ChannelUpdatedEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in table order, whatever order the keys were read in.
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
        writer.name("message")
        // message goes to the nullable adapter even when it is null; whether the pair appears in
        // the output then depends on the writer's null handling.
        nullableDownstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
