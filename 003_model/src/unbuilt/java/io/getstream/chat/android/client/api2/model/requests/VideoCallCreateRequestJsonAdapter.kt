/*
 * Converts VideoCallCreateRequest to and from a JSON object with the required string keys "id" and
 * "type". Reading fills both from the same string adapter and skips any other name and value. The
 * request is built only after the object ends, so a missing or null key throws. Writing emits "id"
 * and then "type".
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoCallCreateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoCallCreateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    /**
     * One String adapter is shared by both fields, since they have the same type and no
     * qualifiers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VideoCallCreateRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): VideoCallCreateRequest {
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"a"} parses fine until here, where the absent type throws. The id check
        // runs first, so when both keys are missing the error names id.
        return VideoCallCreateRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VideoCallCreateRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
