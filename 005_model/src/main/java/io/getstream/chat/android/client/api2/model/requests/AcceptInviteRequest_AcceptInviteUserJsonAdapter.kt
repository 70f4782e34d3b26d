/*
 * Reads and writes AcceptInviteUser as a JSON object whose only recognised key is id, using a
 * non-null String adapter from the Moshi instance. Reading raises different errors for a null id
 * and a missing id, and writing rejects a null user.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AcceptInviteRequest_AcceptInviteUserJsonAdapter(moshi: Moshi) :
        JsonAdapter<AcceptInviteRequest.AcceptInviteUser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(")
            .append("AcceptInviteRequest.AcceptInviteUser").append(')') }

    override fun fromJson(reader: JsonReader): AcceptInviteRequest.AcceptInviteUser {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for id and -1 for any other key; the name and value of other
            // keys are skipped, so extra fields do not fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id fails here through unexpectedNull, which is a
                    // separate case from an absent key.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()
        // missingProperty is thrown when the object has no id at all; for example, parsing {}
        // fails here.
        return AcceptInviteRequest.AcceptInviteUser(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AcceptInviteRequest.AcceptInviteUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
