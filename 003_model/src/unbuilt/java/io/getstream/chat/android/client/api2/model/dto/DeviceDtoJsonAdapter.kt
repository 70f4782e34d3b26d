/*
 * Converts DeviceDto values to and from JSON objects with the keys id, push_provider and
 * provider_name, using Moshi's String adapters for each value. Reading stores each field in a
 * nullable local as its key arrives, in any order, and skips unknown keys. The DeviceDto is built
 * only after the object closes, so a missing required key fails at that point.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDto>() {
    /**
     * The order of the keys sets the index that selectName returns in fromJson: 0 for id, 1 for
     * push_provider and 2 for provider_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "push_provider", "provider_name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Used only for provider_name, which stays null when the key is absent or holds JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "provider_name")

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("DeviceDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DeviceDto {
        var id: String? = null
        var push_provider: String? = null
        var provider_name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it does not recognise, so the name and
                    // its value are skipped here to move the reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id or push_provider throws at once, while an absent key fails
                // only after endObject.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> push_provider = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("push_provider", "push_provider", reader)
                2 -> provider_name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return DeviceDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            push_provider = push_provider ?: throw Util.missingProperty("push_provider", "push_provider", reader),
            provider_name = provider_name,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, including provider_name when it is null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("push_provider")
        stringAdapter.toJson(writer, value_.push_provider)
        writer.name("provider_name")
        nullableStringAdapter.toJson(writer, value_.provider_name)
        writer.endObject()
    }
}
