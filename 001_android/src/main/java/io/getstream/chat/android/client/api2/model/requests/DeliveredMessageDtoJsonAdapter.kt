/*
 * Reads and writes DeliveredMessageDto as a JSON object with the string keys "cid" and "id"
 * through Moshi. One string adapter from the Moshi instance serves both keys. On reading, the
 * values go into nullable locals and unknown keys are skipped. The DTO is built only after the
 * object closes, and it fails if either key is missing or null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [DeliveredMessageDto].
 */
internal class DeliveredMessageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveredMessageDto>() {

    /**
     * Index 0 is "cid" and index 1 is "id", matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cid",
    )

    /**
     * 41 = 21 characters for the prefix, 19 for "DeliveredMessageDto" and 1 for the bracket.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeliveredMessageDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveredMessageDto {
        var cid: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for either key throws unexpectedNull immediately.
                0 -> cid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cid",
                    "cid",
                    reader,
                )
                1 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unknown name unconsumed, so skipName runs first and
                    // skipValue then discards the value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required, and a repeated key keeps its last value. For example,
        // {"cid":"c"} fails with missingProperty for id.
        return DeliveredMessageDto(
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
        )
    }

    /**
     * Null values are rejected. Otherwise both keys are written, cid first.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveredMessageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        this.stringAdapter.toJson(writer, value_.cid)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
