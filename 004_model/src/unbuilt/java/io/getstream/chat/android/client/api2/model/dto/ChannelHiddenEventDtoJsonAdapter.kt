/*
 * Converts ChannelHiddenEventDto to and from a JSON object with seven keys, using delegate
 * adapters that are obtained from Moshi once and kept in fields. One String adapter serves all
 * four string properties. fromJson matches each name against an options table, skips unknown keys,
 * and collects values into nullable locals before it builds the DTO, so key order in the input
 * does not matter. user is the only property that may be null or absent; every other key must be
 * present and non-null or parsing throws. toJson writes all seven keys in a fixed order, including
 * user when it is null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class ChannelHiddenEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelHiddenEventDto>() {
    /**
     * selectName returns the position in this list, so the order must stay aligned with the when
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "created_at", "cid", "channel_type", "channel_id", "user", "clear_history"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(),
        "type"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(
        Date::class.java, emptySet(),
        "created_at"
    )

    /**
     * user is the only property read through a nullable adapter. This is what allows a JSON null
     * for it without throwing.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter<DownstreamUserDto?>(
            DownstreamUserDto::class.java, emptySet(),
            "user"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(),
        "clear_history"
    )

    /**
     * The capacity 43 equals the built string's length: 21 for "GeneratedJsonAdapter(", 21 for
     * "ChannelHiddenEventDto" and 1 for ")".
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("ChannelHiddenEventDto").append(')')
        }

    override fun fromJson(reader: JsonReader): ChannelHiddenEventDto {
        var type: String? = null
        var created_at: Date? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var clear_history: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any unmatched name yields -1 and is skipped along with its whole value, even if that
            // value is nested, so extra server fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type", reader
                )
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at",
                    "created_at", reader
                )
                // The same string adapter is reused for cid, channel_type and channel_id, and each
                // fails on an explicit null just as type does.
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cid",
                    "cid", reader
                )
                3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel_type",
                    "channel_type", reader
                )
                4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel_id",
                    "channel_id", reader
                )
                // Unlike the other branches, this one has no null check. A JSON null and a missing
                // "user" key both leave user null.
                5 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                // clear_history must be a JSON boolean. A null value throws here, and an absent
                // key throws later when the DTO is built.
                6 -> clear_history = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clear_history",
                    "clear_history", reader
                )
            }
        }
        reader.endObject()
        // Every local except user must be non-null here or missingProperty throws. user is passed
        // through unchecked.
        return ChannelHiddenEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty(
                "created_at",
                "created_at", reader
            ),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty(
                "channel_type",
                "channel_type", reader
            ),
            channel_id = channel_id ?: throw Util.missingProperty(
                "channel_id",
                "channel_id", reader
            ),
            user = user,
            clear_history = clear_history ?: throw Util.missingProperty(
                "clear_history",
                "clear_history", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ChannelHiddenEventDto?) {
        // Throws on a null value instead of writing JSON null, so callers need the nullSafe
        // wrapper for nullable values.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channel_id)
        writer.name("user")
        // The "user" name is always written before this call, so the key appears even when the
        // value is null.
        nullableDownstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("clear_history")
        booleanAdapter.toJson(writer, value.clear_history)
        writer.endObject()
    }
}
