/*
 * Serializes PartialUpdateMessageRequest as an object with a "set" map and an "unset" string list,
 * each handled by an adapter fetched from Moshi at construction. fromJson walks the keys once,
 * keeps the last value of each key, and skips unknown keys. After endObject it throws if either
 * field was absent or explicitly null. toJson writes both keys in a fixed order, set then unset.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PartialUpdateMessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartialUpdateMessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("set", "unset")

    /**
     * Built from MutableMap with Any values, so Moshi's generic object adapter handles the values.
     * On reading, JSON numbers arrive as Double and nested objects arrive as maps.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java
            ), emptySet<Annotation>(), "set"
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(), "unset"
        )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PartialUpdateMessageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PartialUpdateMessageRequest {
        var set: Map<String, Any>? = null
        var unset: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors here report the property as "set_" and the JSON name as "set".
                0 -> set = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "set_",
                    "set",
                    reader
                )
                1 -> unset = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "unset",
                    "unset",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"set":{"text":"hi"}} with no unset key throws a missing-property error for
        // unset here, even though set was read.
        return PartialUpdateMessageRequest(
            set = set ?: throw Util.missingProperty("set_", "set", reader),
            unset = unset ?: throw Util.missingProperty("unset", "unset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PartialUpdateMessageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("set")
        mapOfStringAnyAdapter.toJson(writer, value_.set)
        writer.name("unset")
        listOfStringAdapter.toJson(writer, value_.unset)
        writer.endObject()
    }
}
