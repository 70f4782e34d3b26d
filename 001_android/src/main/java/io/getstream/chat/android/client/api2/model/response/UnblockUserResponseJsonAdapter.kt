/*
 * Reads and writes UnblockUserResponse as a JSON object with one required string key, "duration".
 * fromJson loops over the object's keys, parses a matching key with a String adapter from the
 * given Moshi and skips the rest. After endObject it builds the response, or throws if "duration"
 * was missing. toJson emits the single key.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UnblockUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UnblockUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "duration")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UnblockUserResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UnblockUserResponse {
        var duration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "duration" and -1 for any other key, so the when needs no
            // further branches.
            when (reader.selectName(options)) {
                0 -> duration = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // missingProperty is checked only after the object is closed, so an absent key is reported
        // once all keys have been consumed.
        reader.endObject()
        return UnblockUserResponse(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnblockUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
