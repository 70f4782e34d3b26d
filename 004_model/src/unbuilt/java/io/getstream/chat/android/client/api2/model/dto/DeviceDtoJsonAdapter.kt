/*
 * Converts a DeviceDto to and from a JSON object with the keys "id" and "push_provider", and both
 * must be present and non-null. One string adapter from the Moshi instance handles both fields.
 * Reading collects the fields in any order and skips unknown keys, and the object is built only
 * after the closing brace. Writing always emits the two keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Generated moshi JSON adapter for [DeviceDto]. Adapters are not meant to be used directly. */
public class DeviceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDto>() {
    /**
     * Key order sets what selectName returns: "id" is 0 and "push_provider" is 1, so the branches
     * in fromJson must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "push_provider")

    /**
     * One adapter is shared by both string fields, and fromJson and toJson both use it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * The capacity of 31 is the exact output length: "GeneratedJsonAdapter(" (21) plus "DeviceDto"
     * (9) plus ")" (1).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DeviceDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceDto {
        // Both fields start as null, so a key absent from the JSON can be caught after the loop.
        var id: String? = null
        var push_provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once rather than leaving the field unset. A
                    // repeated key overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )
                }
                1 -> {
                    push_provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "push_provider",
                        "push_provider",
                        reader,
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key's whole value, including nested objects or arrays, so
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field that never appeared throws a missing-property error, and "id" is
        // checked first.
        return DeviceDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            push_provider = push_provider ?: throw Util.missingProperty(
                "push_provider",
                "push_provider",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: DeviceDto?) {
        // A null value is rejected, so a caller that may pass null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("push_provider")
        stringAdapter.toJson(writer, value.push_provider)
        writer.endObject()
    }
}
