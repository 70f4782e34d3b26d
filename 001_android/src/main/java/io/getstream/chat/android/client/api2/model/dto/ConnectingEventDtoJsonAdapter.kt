/*
 * Converts ConnectingEventDto to and from a JSON object with the keys type and created_at. It gets
 * its String and ExactDate adapters from the Moshi instance once, at construction. Reading goes
 * key by key and skips unknown keys. A repeated key keeps its last value, and both fields must be
 * present and non-null. Writing emits both keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class ConnectingEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectingEventDto>() {
    /**
     * The position of each name is the index selectName returns, so 0 means type and 1 means
     * created_at; reordering must be matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "created_at")

    /**
     * The capacity 40 is the exact length: 21 characters of prefix, 18 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ConnectingEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ConnectingEventDto {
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
        // A key that never appeared leaves its local null, which is reported here as a missing
        // property once the whole object has been consumed.
        return ConnectingEventDto(type = type ?: throw Util.missingProperty("type", "type", reader), created_at =
        created_at ?: throw Util.missingProperty("created_at", "created_at", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ConnectingEventDto?) {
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
