/*
 * Converts PollVoteRequest to and from a JSON object with one required "vote" key, handing the
 * nested value to the UpstreamVoteDto adapter obtained from Moshi. Reading and writing share no
 * state beyond the name table and that adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PollVoteRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollVoteRequest>() {
    /**
     * Index 0 in this table matches the 0 branch in fromJson; a name not in the table is reported
     * as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("vote")

    private val upstreamVoteDtoAdapter: JsonAdapter<UpstreamVoteDto> =
            moshi.adapter(UpstreamVoteDto::class.java, emptySet(), "vote")

    /**
     * The capacity of 37 is the exact length of the label: 21 for "GeneratedJsonAdapter(", 15 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PollVoteRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): PollVoteRequest {
        var vote: UpstreamVoteDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "vote" fails here, while a missing key fails later at
                // construction; a repeated key keeps the last value.
                0 -> vote = upstreamVoteDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vote", "vote",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are both consumed so the loop stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PollVoteRequest(
            vote = vote ?: throw Util.missingProperty("vote", "vote", reader)
        )
    }

    /**
     * Writing a null object is rejected outright rather than emitted as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PollVoteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vote")
        upstreamVoteDtoAdapter.toJson(writer, value_.vote)
        writer.endObject()
    }
}
