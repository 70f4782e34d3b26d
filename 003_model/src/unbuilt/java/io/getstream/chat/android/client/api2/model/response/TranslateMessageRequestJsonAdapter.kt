/*
 * Reads and writes TranslateMessageRequest as a JSON object with one required language string,
 * handing the string itself to an adapter from the Moshi instance. fromJson loops over the keys,
 * skips unknown ones and keeps the last language value, then fails if none was seen. toJson writes
 * the single key.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TranslateMessageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TranslateMessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("language")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "language")

    override fun toString(): String = "GeneratedJsonAdapter(TranslateMessageRequest)"

    /**
     * Example: {"language":"fr","extra":true} yields language fr. {} throws a missing-property
     * error after endObject, and {"language":null} throws an unexpected-null error.
     */
    override fun fromJson(reader: JsonReader): TranslateMessageRequest {
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    language =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("language", "language", reader)
            }
        }
        reader.endObject()
        return TranslateMessageRequest(
            language = language ?: throw Util.missingProperty("language", "language", reader),
        )
    }

    /**
     * Writing null is refused with an exception instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: TranslateMessageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
