/*
 * Reads and writes a TranslateMessageRequest as a JSON object with one required "language" key.
 * The value itself goes through whatever adapter the supplied Moshi resolves for
 * TranslateMessageRequest.Language. fromJson accepts extra keys but fails when language is absent
 * or null, and toJson always emits the single key.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TranslateMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<TranslateMessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language")
    private val languageAdapter: JsonAdapter<TranslateMessageRequest.Language> =
        moshi.adapter<TranslateMessageRequest.Language>(TranslateMessageRequest.Language::class.java, emptySet(),
            "language")
    override fun toString(): String {
        // Capacity 45 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 23
        // for the class name and 1 for the closing parenthesis.
        val builder = java.lang.StringBuilder(45)
        builder.append("GeneratedJsonAdapter(").append("TranslateMessageRequest").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): TranslateMessageRequest {
        var language: TranslateMessageRequest.Language? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, here 0 for "language", or -1 for any
            // other key, which is then skipped together with its value.
            when (reader.selectName(options)) {
                0 ->
                    language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TranslateMessageRequest(language = language ?: throw Util.missingProperty("language", "language",
            reader))
    }

    override fun toJson(writer: JsonWriter, value_: TranslateMessageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
