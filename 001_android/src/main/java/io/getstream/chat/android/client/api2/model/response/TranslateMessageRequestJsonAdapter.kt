/*
 * Converts TranslateMessageRequest to and from a JSON object whose single required key is
 * "language". fromJson reads the object and parses "language" with a String adapter obtained from
 * the given Moshi. It skips every other key and throws if the value is null or the key never
 * appears. toJson writes the one key back.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TranslateMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TranslateMessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "language")

    /**
     * Capacity 45 equals the built string's length: the 21-character prefix, the 23-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TranslateMessageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): TranslateMessageRequest {
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("language", "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TranslateMessageRequest(
                language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranslateMessageRequest?) {
        // A null value is rejected here; a caller that wants null written as JSON null must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
