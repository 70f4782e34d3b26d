/*
 * Reads and writes TruncateChannelRequest as a JSON object with a single optional message key
 * holding an UpstreamMessageDto. The nullable adapter lets fromJson accept a missing key or a JSON
 * null; both yield a request whose message is null. Any other key is skipped.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

internal class TruncateChannelRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TruncateChannelRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    /**
     * The adapter is typed as nullable, matching a message property that may be null on both read
     * and write.
     */
    private val nullableUpstreamMessageDtoAdapter: JsonAdapter<UpstreamMessageDto?> =
        moshi.adapter<UpstreamMessageDto?>(UpstreamMessageDto::class.java, emptySet(), "message")

    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun toString(): String {

    return "GeneratedJsonAdapter(" + "TruncateChannelRequest" + ")"
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun fromJson(reader: JsonReader): TruncateChannelRequest {
        var message: UpstreamMessageDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check, and a repeated message key keeps the last value read.
                0 -> message = this.nullableUpstreamMessageDtoAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return TruncateChannelRequest(message = message)
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override
    fun toJson(writer: JsonWriter, value_: TruncateChannelRequest?) {
        if (value_ == null)
        { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        writer.beginObject()
        writer.name("message") 
        // A null message is handed to the writer as null. Whether the key then appears depends on
        // the writer's serializeNulls setting.
        this.nullableUpstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
