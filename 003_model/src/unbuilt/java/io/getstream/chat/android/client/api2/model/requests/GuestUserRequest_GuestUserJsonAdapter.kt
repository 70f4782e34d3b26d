/*
 * Reads and writes GuestUserRequest.GuestUser as a JSON object with the string keys "id" and
 * "name", both required. Both fields share one String adapter. fromJson collects the keys in any
 * order, skips unknown ones, and throws if either is null or absent. toJson writes id and then
 * name.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GuestUserRequest_GuestUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuestUserRequest.GuestUser>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * A JSON null read through this adapter comes back as null, which fromJson turns into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * 48 is 21 for "GeneratedJsonAdapter(", 26 for "GuestUserRequest.GuestUser" and 1 for ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GuestUserRequest.GuestUser").append(')')
    }

    override fun fromJson(reader: JsonReader): GuestUserRequest.GuestUser {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Given {"name":"a","id":"b"}, name is set first and then id; a duplicate key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"u1"} passes the loop but throws missingProperty for name here.
        return GuestUserRequest.GuestUser(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuestUserRequest.GuestUser?) {
        // Null cannot be written directly; wrap this adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
