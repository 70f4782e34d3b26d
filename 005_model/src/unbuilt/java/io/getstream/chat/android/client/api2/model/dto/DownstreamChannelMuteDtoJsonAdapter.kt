/*
 * Converts DownstreamChannelMuteDto to and from a JSON object through Moshi, handing each field to
 * a nested adapter fetched from the Moshi instance at construction. fromJson collects fields into
 * nullable locals in any key order and skips unknown keys. It then builds the DTO, throwing if any
 * of the four required fields never appeared. toJson writes all five keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("DEPRECATION_ERROR")
class DownstreamChannelMuteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownstreamChannelMuteDto>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering this list
     * would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user",
        "channel",
        "created_at",
        "updated_at",
        "expires")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
        moshi.adapter<DownstreamChannelDto>(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * This one adapter serves both created_at and updated_at; the name passed here only labels
     * Moshi error messages.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "created_at")

    /**
     * Nullable so that an explicit JSON null for expires is accepted instead of rejected.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(), "expires")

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
            // selectName gives the index into options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra server
                    // fields don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a null value fails at once here; an absent key is caught only
                // after the loop by missingProperty.
                0 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                    reader)
                1 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                    "channel", reader)
                2 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at",
                    reader)
                3 -> updated_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at", "updated_at",
                    reader)
                // There is no throw, so both a null value and a missing key leave expires null.
                4 -> expires = nullableDateAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch just overwrites its
        // local.
        val result: DownstreamChannelMuteDto = 
 DownstreamChannelMuteDto(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
            expires = expires
            )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: DownstreamChannelMuteDto?) {
        if (value_ == null) {
            // Callers must wrap the adapter with nullSafe() to write a null DTO.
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
        // The expires key is always emitted; whether a null value is actually written depends on
        // the writer's null-serialization setting.
        writer.name("expires")
        nullableDateAdapter.toJson(writer, value_.expires)
        writer.endObject()
    }
}
