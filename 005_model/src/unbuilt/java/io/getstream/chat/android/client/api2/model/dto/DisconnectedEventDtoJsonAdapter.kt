/*
 * Converts DisconnectedEventDto to and from a JSON object with two required fields, "type" and
 * "createdAt". Reading matches each key against the prepared options to pick the string or date
 * adapter and skips unknown keys. The object is built only after the JSON object closes, so both
 * fields must be present by then. Writing emits both fields in a fixed order and rejects a null
 * value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class DisconnectedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DisconnectedEventDto>() {
    /**
     * The option index chooses the when branch below: "type" is 0, "createdAt" is 1, and any other
     * name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    override fun fromJson(reader: JsonReader): DisconnectedEventDto {
        var type: String? = null
        var createdAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, which is a different error from the
                // missing-key error raised after the loop.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 ->
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "createdAt",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins, because each match overwrites the local.
        return DisconnectedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DisconnectedEventDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is the exact length of the text: 21 characters for "GeneratedJsonAdapter(",
        // 20 for the type name and 1 for ")" make 42.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DisconnectedEventDto").append(')')
        }
    }
}
