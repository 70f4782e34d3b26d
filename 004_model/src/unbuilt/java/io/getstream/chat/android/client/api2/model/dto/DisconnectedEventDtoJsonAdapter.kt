/*
 * Converts a DisconnectedEventDto to and from a JSON object with the required keys "type" and
 * "createdAt". The string adapter reads and writes "type". The Date adapter supplied by the given
 * Moshi instance handles "createdAt", so that adapter decides the date's JSON form. fromJson
 * gathers both values in any order and skips unknown keys. A null or missing value throws, and
 * toJson always writes "type" before "createdAt".
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/** Generated moshi JSON adapter for [DisconnectedEventDto]. Adapters are not meant to be used directly. */
internal class DisconnectedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DisconnectedEventDto>() {
    /**
     * selectName returns 0 for "type" and 1 for "createdAt", and the when branches below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * Construction fails if the Moshi instance cannot provide an adapter for Date.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
        "createdAt")

    /**
     * The capacity of 42 is 21 for "GeneratedJsonAdapter(", 20 for "DisconnectedEventDto" and 1
     * for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DisconnectedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DisconnectedEventDto {
        var type: String? = null
        var createdAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "type" throws here, and a later duplicate key replaces an
                    // earlier value.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                }
                1 -> {
                    // The Date adapter parses the value, and a null result is treated as an
                    // unexpected null.
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt", "createdAt", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After skipping the unknown name, its value is skipped whole, so the loop
                    // stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property never seen in the object throws a missing-property error, with "type"
        // checked before "createdAt".
        return DisconnectedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DisconnectedEventDto?) {
        // Writing null is refused, and callers that need to write null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("createdAt")
        dateAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }
}
