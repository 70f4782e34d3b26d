/*
 * Converts DownstreamChannelMuteDto to and from a JSON object holding a user, a channel, two
 * required dates and an optional expires date. Every nested value is delegated to a Moshi adapter
 * looked up once when this adapter is built. fromJson reads keys in any order into nullable
 * locals, skips unknown keys and validates required fields only after the object closes. toJson
 * emits all five keys in a fixed order, whatever their values.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class DownstreamChannelMuteDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamChannelMuteDto>() {

    /**
     * Indices 0 to 4 from selectName follow this order and are matched by the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of(
        "user",
        "channel",
        "created_at",
        "updated_at",
        "expires"
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
        moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * One adapter serves both created_at and updated_at, because both are required Dates.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created_at")

    /**
     * Typed Date? because expires is the only field allowed to be null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "expires")

    override fun toString(): String {
        // Capacity 46 matches the result: 21 prefix characters, 24 for the class name and one
        // closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("DownstreamChannelMuteDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DownstreamChannelMuteDto {
        var user: DownstreamUserDto? = null
        var channel: DownstreamChannelDto? = null
        var created_at: Date? = null
        var updated_at: Date? = null
        var expires: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                1 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                2 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                // A null updated_at is rejected just like created_at, so only expires tolerates
                // null.
                3 -> updated_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at", "updated_at", reader)
                4 -> expires = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so new server fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields absent from the input are reported here with missingProperty after the
        // whole object has been consumed.
        return DownstreamChannelMuteDto(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
            expires = expires
        )
    }

    override fun toJson(writer: JsonWriter, value_: DownstreamChannelMuteDto?) {
        // Writing a null mute throws; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updated_at)
        // expires is written even when null, so the writer's null settings decide whether it
        // appears.
        writer.name("expires")
        nullableDateAdapter.toJson(writer, value_.expires)
        writer.endObject()
    }
}
