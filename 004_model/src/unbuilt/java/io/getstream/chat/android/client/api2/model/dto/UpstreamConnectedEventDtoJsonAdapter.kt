/*
 * Converts UpstreamConnectedEventDto to and from a JSON object with the keys type, created_at, me
 * and connection_id. Each value goes through an adapter obtained from Moshi at construction, and
 * one String adapter serves both string fields. fromJson gathers the values in any order into
 * nullable locals and skips unknown keys. It constructs the event only after endObject, throwing
 * when a value is null or missing. toJson writes all four keys in fixed order and throws on a null
 * value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class UpstreamConnectedEventDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpstreamConnectedEventDto>() {
    /**
     * The position of each name is the index selectName returns, and it must line up with the
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "me",
            "connection_id")

    /**
     * One adapter instance serves both type and connection_id; the "type" passed here is only the
     * name Moshi uses for this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created_at")

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
            moshi.adapter(UpstreamUserDto::class.java, emptySet(), "me")

    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpstreamConnectedEventDto").append(')') } 

    public override fun fromJson(reader: JsonReader): UpstreamConnectedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var me: UpstreamUserDto? = null
        var connection_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            // Null for any known key throws at once instead of leaving the field unset.
            0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
            1 -> created_at = dateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("created_at", "created_at", reader)
            2 -> me = upstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me",
                    "me", reader)
            3 -> connection_id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("connection_id", "connection_id", reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Skipping both the name and its full value keeps the reader positioned at the
                // next key, so unexpected fields are tolerated.
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A missing key is reported here, after the whole object has been consumed; e.g. an event
        // without connection_id throws missingProperty for that field.
        return UpstreamConnectedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
            me = me ?: throw Util.missingProperty("me", "me", reader),
            connection_id = connection_id ?: throw Util.missingProperty("connection_id",
                    "connection_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UpstreamConnectedEventDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they had when read.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("me")
        upstreamUserDtoAdapter.toJson(writer, value.me)
        writer.name("connection_id")
        stringAdapter.toJson(writer, value.connection_id)
        writer.endObject()
    }
}
