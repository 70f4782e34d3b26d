/*
 * Converts TranslateMessageResponse to and from a two-key JSON object. The "duration" value goes
 * through Moshi's String adapter and "message" through the adapter Moshi resolves for
 * MessageResponse. fromJson collects both keys, in any order, into local nullables and builds the
 * object only after endObject. A missing key is therefore reported as missingProperty, while an
 * explicit JSON null is reported as unexpectedNull. toJson writes duration before message.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TranslateMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TranslateMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "duration")
    private val messageResponseAdapter: JsonAdapter<MessageResponse> =
        moshi.adapter<MessageResponse>(MessageResponse::class.java, emptySet(), "message")
    override fun toString(): String {
        // 46 is 21 for the prefix, 24 for the class name and 1 for the closing parenthesis.
        val builder = java.lang.StringBuilder(46)
        builder.append("GeneratedJsonAdapter(").append("TranslateMessageResponse").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): TranslateMessageResponse {
        var duration: String? = null
        var message: MessageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "duration" and 1 is "message", matching the order given to Options.of,
            // and -1 means an unrecognised key.
            when (reader.selectName(options)) {
                0 ->
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
                        reader)
                1 ->
                    message = messageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
                        reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key leaves the last value read, since each branch simply reassigns its local.
        return TranslateMessageResponse(duration = duration ?: throw Util.missingProperty("duration", "duration",
            reader), message = message ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TranslateMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("message")
        messageResponseAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
