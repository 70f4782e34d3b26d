/*
 * Converts UpdateCooldownRequest to and from a JSON object whose only recognised key is "set",
 * which holds a map of string to any value. Reading walks the object's names, decodes "set"
 * through a Moshi map adapter, and skips every other name with its value. The request is built
 * only after the object closes, so a missing or null "set" fails with Moshi's JsonDataException
 * instead of producing a request.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateCooldownRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateCooldownRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("set")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "set")

    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateCooldownRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpdateCooldownRequest {
        var set_: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "set" and -1 for any unlisted name, and skipping both the
            // name and its value keeps the reader aligned on the next name.
            when (reader.selectName(options)) {
                0 -> set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateCooldownRequest(
            set = set_ ?: throw Util.missingProperty("set_", "set", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateCooldownRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("set")
        mapOfStringAnyAdapter.toJson(writer, value_.`set`)
        writer.endObject()
    }
}
