/*
 * Reads and writes UpstreamConnectedEventDto as JSON through Moshi, which finds this class by name
 * because the DTO carries @JsonClass(generateAdapter = true). The constructor resolves the String,
 * Date and UpstreamUserDto delegates once, and both directions reuse them. fromJson gathers fields
 * into nullable locals as keys arrive in any order, then builds the object only after the whole
 * JSON object is read. toJson writes the four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UpstreamConnectedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpstreamConnectedEventDto>() {
    /**
     * Each name's position is the index selectName returns, so 0 type, 1 created_at, 2 me and 3
     * connection_id must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "created_at",
            "me",
            "connection_id")

    /**
     * One String adapter serves both type and connection_id. The trailing name only labels the
     * property for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created_at")

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
            moshi.adapter(UpstreamUserDto::class.java, emptySet(), "me")

    override fun toString(): String {
        // 47 is just the starting capacity, and it matches the 21 + 25 + 1 characters of the fixed
        // result.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("UpstreamConnectedEventDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpstreamConnectedEventDto {
        // A null local means the key has not been seen yet, and the required checks in the
        // constructor call rely on that.
        var type: String? = null
        var created_at: Date? = null
        var me: UpstreamUserDto? = null
        var connection_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name, so
                    // unrecognized keys are ignored rather than causing a failure.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key fails immediately.
                    // With duplicate keys, the later value replaces the earlier one.
                    type = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    created_at = dateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                }
                2 -> {
                    me = upstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("me", "me", reader)
                }
                3 -> {
                    connection_id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("connection_id",
                                    "connection_id",
                                    reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are reported in argument order, so an object holding only type and me fails
        // on created_at first.
        return UpstreamConnectedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at",
                        "created_at",
                        reader),
                me = me ?: throw Util.missingProperty("me", "me", reader),
                connection_id = connection_id ?: throw Util.missingProperty("connection_id",
                        "connection_id",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpstreamConnectedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") // ktlint-disable max-line-length
        }
        // Output key order is fixed no matter what order the input used, and me goes through the
        // same user adapter that reading uses.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("me")
        upstreamUserDtoAdapter.toJson(writer, value_.me)
        writer.name("connection_id")
        stringAdapter.toJson(writer, value_.connection_id)
        writer.endObject()
    }
}
