/*
 * Converts ChannelHiddenEventDto to and from JSON with Moshi. fromJson reads an object key by key.
 * It matches each name against a fixed options list and hands the value to a per-type adapter.
 * toJson writes all seven fields back in the same order. Every field is required and non-null: a
 * JSON null throws as soon as it is read, and a missing key throws once the object has ended.
 * Unknown keys are skipped, so extra fields do not fail parsing.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

class ChannelHiddenEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelHiddenEventDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "cid",
        "channel_type",
        "channel_id",
        "user",
        "clear_history"
    )

    /**
     * One String adapter is shared by type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
            "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "clear_history")

    /**
     * 43 is the exact length of the built string: 21 characters for the prefix, 21 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ChannelHiddenEventDto").append(')') }

    override fun fromJson(reader: JsonReader): ChannelHiddenEventDto {
        // Each local starts as null, so a null left after the loop means the key never appeared.
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var clear_history: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index, or -1 for a name not in options; a duplicate key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here with unexpectedNull, which is
                // a different error from the missingProperty error raised after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at", reader)

                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                3 -> channel_type = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_type", "channel_type", reader)

                4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                        "channel_id", reader)

                5 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                        reader)

                6 -> clear_history = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clear_history",
                        "clear_history", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, or the next loop pass would read it as a
                    // name.
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before validation, so a missing key is reported only after
        // all of its keys have been read.
        reader.endObject()
        return ChannelHiddenEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            clear_history = clear_history ?: throw Util.missingProperty("clear_history", "clear_history", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChannelHiddenEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order and none are omitted, so the output always carries all
        // seven.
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
        writer.name("clear_history")
        booleanAdapter.toJson(writer, value_.clear_history)
        writer.endObject()
    }
}
