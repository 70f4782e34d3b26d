/*
 * Reads and writes the one-field wrapper { "reaction": {...} } and passes the inner object to a
 * DownstreamReactionDto adapter obtained from Moshi in the constructor. fromJson skips any other
 * keys and fails if "reaction" is null or absent. toJson refuses a null response.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto

internal class ReactionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reaction")

    private val downstreamReactionDtoAdapter: JsonAdapter<DownstreamReactionDto> =
        moshi.adapter(DownstreamReactionDto::class.java, emptySet(), "reaction")

    /**
     * 38 characters: the 21-character prefix, 16 for ReactionResponse and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ReactionResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ReactionResponse {
        var reaction: DownstreamReactionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value here and a missing key, checked when the response is built below,
                // both raise errors, but with different messages naming the key.
                0 ->
                    reaction = downstreamReactionDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction",
                        "reaction", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReactionResponse(
            reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
        )
    }

    /**
     * Input must not be null; callers that may pass null wrap this adapter with nullSafe(), as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: ReactionResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reaction")
        downstreamReactionDtoAdapter.toJson(writer, value_.reaction)
        writer.endObject()
    }
}
