/*
 * Reads and writes the hide-channel request as a JSON object with a single required boolean key,
 * clear_history; on read, any other key is skipped.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class HideChannelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HideChannelRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clear_history")

    /**
     * Using the boxed Boolean type lets a JSON null come back as null, so it can be reported
     * instead of failing to unbox.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "clear_history")

    override fun toString(): String = "GeneratedJsonAdapter(HideChannelRequest)"

    override fun fromJson(reader: JsonReader): HideChannelRequest {
        var clear_history: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                // An explicit null throws unexpectedNull here; an absent key leaves clear_history
                // null and is caught by missingProperty after the loop.
                0 -> clear_history = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clear_history", "clear_history", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HideChannelRequest(
            clear_history = clear_history ?: throw Util.missingProperty("clear_history", "clear_history", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HideChannelRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clear_history")
        booleanAdapter.toJson(writer, value_.clear_history)
        writer.endObject()
    }
}
