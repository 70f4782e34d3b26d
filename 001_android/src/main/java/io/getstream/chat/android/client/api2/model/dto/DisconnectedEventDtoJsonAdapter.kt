/*
 * Converts DisconnectedEventDto to and from a JSON object with the required keys type and
 * created_at, using String and ExactDate adapters looked up once from Moshi. fromJson matches each
 * key against the options table, rejects a JSON null for either field at once and skips unknown
 * keys. Only after the object closes does it report any key that never appeared. toJson needs a
 * non-null value and writes both keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class DisconnectedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DisconnectedEventDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "created_at")

    /**
     * 42 = 21 prefix characters + 20 for DisconnectedEventDto + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DisconnectedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DisconnectedEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> created_at = this.exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                    "created_at", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisconnectedEventDto(type = type ?: throw Util.missingProperty("type", "type", reader), created_at =
        created_at ?: throw Util.missingProperty("created_at", "created_at", reader))
    }

    /**
     * Passing null throws NullPointerException, so a caller that may hold null must use the
     * adapter's nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: DisconnectedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        this.exactDateAdapter.toJson(writer, value_.created_at)
        writer.endObject()
    }
}
