/*
 * Reads and writes RemoveMembersRequest as a JSON object with one "remove_members" array of
 * strings, delegating the list itself to an adapter obtained from Moshi. fromJson scans every
 * name, skips unknown ones, and insists on the field. An explicit null fails inside the loop with
 * unexpectedNull, while an absent key fails after endObject with missingProperty. The constructor
 * is then called directly, with no default-value path. toJson refuses null requests and writes the
 * list unchanged.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class RemoveMembersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveMembersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("remove_members")

    /**
     * The parameterized List<String> type lets Moshi supply an element-aware adapter; the last
     * argument names the field in error messages.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "remove_members")

    override fun toString(): String {
        val builder = StringBuilder(42)
        return builder
                .append("GeneratedJsonAdapter(").append("RemoveMembersRequest").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): RemoveMembersRequest {
        var remove_members: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "remove_members" key overwrites the earlier value, so the last
                    // occurrence wins.
                    remove_members = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remove_members",
                            "remove_members", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with null means the key never appeared, so missingProperty is thrown.
        return RemoveMembersRequest(
                remove_members = remove_members ?: throw Util.missingProperty("remove_members", "remove_members", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoveMembersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remove_members")
        listOfStringAdapter.toJson(writer, value_.remove_members)
        writer.endObject()
    }
}
