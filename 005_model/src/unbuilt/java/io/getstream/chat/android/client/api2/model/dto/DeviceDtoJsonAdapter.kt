package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] implementation for [DeviceDto] that provides custom serialization/deserialization logic.
 * This adapter handles the conversion between JSON and [DeviceDto] objects using Moshi.
 *
 * @property options The [JsonReader.Options] used to parse JSON properties.
 * @property stringAdapter The [JsonAdapter] used to handle string properties.
 */
public class DeviceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeviceDto>() {
    /**
     * Our static JSON options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "push_provider")

    /**
     * Adapter for [String] values, used for both id and push_provider fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): DeviceDto {
        var id: String? = null
        var push_provider: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, so 0 is "id" and 1 is "push_provider";
            // reordering options breaks this mapping.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an absent key fails later as
                // missingProperty. A repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 ->
                    push_provider =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "push_provider",
                            "push_provider",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value keeps the reader aligned, so unrecognised
                    // server fields are ignored instead of failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            push_provider = push_provider ?: throw Util.missingProperty("push_provider", "push_provider", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeviceDto?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("push_provider")
        stringAdapter.toJson(writer, value_.push_provider)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is the exact output length: 21 for "GeneratedJsonAdapter(", 9 for
        // "DeviceDto", 1 for ')'.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("DeviceDto").append(')')
        }
    }
}
