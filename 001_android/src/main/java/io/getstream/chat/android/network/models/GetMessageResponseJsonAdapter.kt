/*
 * Reads and writes GetMessageResponse as JSON through Moshi. fromJson walks the object's keys,
 * hands each known value to the string or message adapter, skips the rest, and builds the response
 * only once both fields were seen. toJson writes duration, then message.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GetMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMessageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "duration")

    private val messageWithChannelResponseAdapter: JsonAdapter<MessageWithChannelResponse> =
        moshi.adapter(MessageWithChannelResponse::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): GetMessageResponse {
        var duration: String? = null
        var message: MessageWithChannelResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is duration, 1 is message, and -1 is any key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which differs from a
                    // key that never appears.
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                }
                1 -> {
                    message = messageWithChannelResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "message", reader)
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so a missing one throws missingProperty naming it; if a key
        // repeats, its last value wins.
        return GetMessageResponse(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageResponse?) {
        // Writing a null response throws; nullable values must go through nullSafe() instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("message")
        messageWithChannelResponseAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is exactly the length of the returned text, 21 + 18 + 1 characters.
        val stringBuilder = StringBuilder(40)
        stringBuilder.append("GeneratedJsonAdapter(").append("GetMessageResponse").append(')')
        return stringBuilder.toString()
    }
}
