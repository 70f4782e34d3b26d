/*
 * Converts DeviceDto to and from a JSON object. The non-null stringAdapter serves id and
 * push_provider, which must be present and non-null. The nullableStringAdapter serves
 * push_provider_name, which accepts a JSON null or a missing key and then stays null. Unknown keys
 * are skipped, and a repeated key keeps its last value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "push_provider", "push_provider_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "push_provider_name")

    /**
     * 31 = 21 prefix characters + 9 for DeviceDto + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DeviceDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceDto {
        var id: String? = null
        var push_provider: String? = null
        var push_provider_name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> push_provider = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("push_provider",
                    "push_provider", reader)

                // There is no null check here: a JSON null sets the local to null, the same result
                // as the key being absent.
                2 -> push_provider_name = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required fields are checked here; push_provider_name is passed through as
        // read.
        return DeviceDto(id = id ?: throw Util.missingProperty("id", "id", reader), push_provider = push_provider ?:
        throw Util.missingProperty("push_provider", "push_provider", reader), push_provider_name = push_provider_name)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("push_provider")
        this.stringAdapter.toJson(writer, value_.push_provider)
        writer.name("push_provider_name")
        // A null value is written as JSON null; whether the key appears then depends on the
        // writer's serializeNulls setting.
        this.nullableStringAdapter.toJson(writer, value_.push_provider_name)
        writer.endObject()
    }
}
