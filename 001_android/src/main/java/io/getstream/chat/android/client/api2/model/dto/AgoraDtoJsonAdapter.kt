/*
 * Converts AgoraDto to and from a JSON object whose single required key "channel" holds a string,
 * using Moshi's String adapter for the value. Reading walks the object's keys through a prebuilt
 * options table, skips keys it does not know, and fails when "channel" is null or absent. Writing
 * emits only that key and rejects a null DTO.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AgoraDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AgoraDto>() {
    /**
     * selectName returns the matching index from this table, here 0 for "channel", or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channel")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("AgoraDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AgoraDto {
        var channel: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once; if "channel" appears twice, the later value
                // overwrites the earlier one.
                0 -> channel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"other":1} skips every key, leaves channel null and ends with a
        // missing-property error here.
        return AgoraDto(channel = channel ?: throw Util.missingProperty("channel", "channel", reader))
    }

    override fun toJson(writer: JsonWriter, value_: AgoraDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
