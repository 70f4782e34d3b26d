/*
 * Converts GuestUserRequest.GuestUser to and from a JSON object with the string keys "id" and
 * "name". A single string adapter serves both keys. Reading gathers the values, skips unknown keys
 * and builds the value only after the closing brace, so either key order works. Both keys are
 * required and must not be null, and writing always emits id and then name.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GuestUserRequest.GuestUser].
 */
internal class GuestUserRequest_GuestUserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuestUserRequest.GuestUser>() {

    /**
     * Index 0 is "id" and index 1 is "name", matching fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 48 = 21 characters for the prefix, 26 for "GuestUserRequest.GuestUser" and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
            .append("GuestUserRequest.GuestUser")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): GuestUserRequest.GuestUser {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for id or name throws unexpectedNull immediately.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unknown name, so skipName must precede
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty. For example, {"id":"a"} fails on name.
        return GuestUserRequest.GuestUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * A null argument is rejected. A GuestUser is always written with both keys present.
     */
    override fun toJson(writer: JsonWriter, value_: GuestUserRequest.GuestUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
