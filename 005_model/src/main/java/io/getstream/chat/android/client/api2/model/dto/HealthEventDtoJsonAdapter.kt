/*
 * Converts HealthEventDto to and from JSON through Moshi. fromJson walks the object's keys and
 * matches each against a fixed option list by index. It fills one nullable local per field and
 * builds the DTO only after the object closes, so key order in the input does not matter. One
 * String adapter serves both type and connection_id, and a Date adapter handles created_at. toJson
 * writes the three fields in a fixed order and refuses a null value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.collections.emptySet

class HealthEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<HealthEventDto>() {

    /**
     * The positions 0, 1 and 2 in this list are the case labels in fromJson, so reordering the
     * names means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at",
            "connection_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created_at")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("HealthEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): HealthEventDto {
        var type: String? = null
        var created_at: Date? = null
        var connection_id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped with its value; a key seen twice keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, while an absent key throws only after the
                // whole object has been read.
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> connection_id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("connection_id",
                                "connection_id", reader)
            }
        }
        reader.endObject()
        // If any of the three keys never appeared, construction fails here with a missing-property
        // error.
        return HealthEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                        reader),
                connection_id = connection_id ?: throw Util.missingProperty("connection_id",
                        "connection_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HealthEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("connection_id")
        stringAdapter.toJson(writer, value_.connection_id)
        writer.endObject()
    }
}
