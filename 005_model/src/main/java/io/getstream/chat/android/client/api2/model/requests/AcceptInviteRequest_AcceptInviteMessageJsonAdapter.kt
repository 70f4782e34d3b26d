/*
 * Reads and writes AcceptInviteMessage as a JSON object with one nullable text key, using a
 * nullable String adapter from the Moshi instance. Keys other than text are skipped while reading.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AcceptInviteRequest_AcceptInviteMessageJsonAdapter(moshi: Moshi) :
        JsonAdapter<AcceptInviteRequest.AcceptInviteMessage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String = buildString(61) { append("GeneratedJsonAdapter(")
            .append("AcceptInviteRequest.AcceptInviteMessage").append(')') }

    override fun fromJson(reader: JsonReader): AcceptInviteRequest.AcceptInviteMessage {
        var text: String? = null
        reader.beginObject()
        // A missing text key and an explicit JSON null both leave text as null, so a message is
        // always built; if the key appears twice, the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return AcceptInviteRequest.AcceptInviteMessage(
                text = text
        )
    }

    /**
     * Rejects a null message, but a null text is passed to the nullable adapter instead of being
     * refused.
     */
    override fun toJson(writer: JsonWriter, value_: AcceptInviteRequest.AcceptInviteMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
