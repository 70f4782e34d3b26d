/*
 * Converts a channel mute between JSON and its data object with Moshi, handing each field to an
 * adapter looked up once when the adapter is built. Reading walks the object's keys against a
 * fixed name table, keeps each value in a local variable and skips unknown keys. It then builds
 * the object after the closing brace. Writing emits the five keys in table order, each through its
 * field's adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class DownstreamChannelMuteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownstreamChannelMuteDto>() {
    /**
     * The position of each name here is the number selectName returns in fromJson, so reordering
     * these names breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "channel",
        "created_at",
        "updated_at",
        "expires",
    )

    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val nullableDownstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto?> =
        moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * This one non-null date adapter is shared by both created_at and updated_at.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "expires")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("DownstreamChannelMuteDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DownstreamChannelMuteDto {
        var user: DownstreamUserDto? = null
        var channel: DownstreamChannelDto? = null
        var created_at: Date? = null
        var updated_at: Date? = null
        var expires: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                1 -> channel = nullableDownstreamChannelDtoAdapter.fromJson(reader)
                // A JSON null for a required date throws at once, instead of leaving the local
                // unset.
                2 -> created_at = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                3 -> updated_at = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("updated_at", "updated_at", reader)
                4 -> expires = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared leaves its local null, so a missing required date throws here,
        // while an absent user, channel or expires just stays null; for example, an object holding
        // only created_at fails on updated_at.
        return DownstreamChannelMuteDto(
            user = user,
            channel = channel,
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
            expires = expires,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownstreamChannelMuteDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("user")
        nullableDownstreamUserDtoAdapter.toJson(writer, value_.user)

        writer.name("channel")
        nullableDownstreamChannelDtoAdapter.toJson(writer, value_.channel)

        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)

        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updated_at)

        writer.name("expires")
        nullableDateAdapter.toJson(writer, value_.expires)

        writer.endObject()
    }
}
