/*
 * Converts CompletableResponse to and from a JSON object with a single "duration" field, and hands
 * the string value to a String adapter that Moshi supplies. Reading matches key names against a
 * prebuilt options table and skips unknown keys. It fails if duration is null or absent. Writing
 * emits the field on every call.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CompletableResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompletableResponse>() {
    /**
     * selectName returns 0 for "duration", the only entry here, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "duration")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CompletableResponse").append(')') }

    public override fun fromJson(reader: JsonReader): CompletableResponse {
        var duration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of leaving duration unset, so a null
                // value and a missing key raise different errors.
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without having read a duration key throws a missing-property error.
        return CompletableResponse(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CompletableResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
