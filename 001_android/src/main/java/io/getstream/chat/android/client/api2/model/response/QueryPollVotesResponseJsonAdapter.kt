/*
 * Converts between JSON objects and QueryPollVotesResponse using Moshi. Both delegate adapters are
 * looked up once, in the constructor, and reused on every call. fromJson reads keys in any order
 * and builds the result only after endObject. toJson always writes next, prev and votes, in that
 * order.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamVoteDto

internal class QueryPollVotesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryPollVotesResponse>() {
    /**
     * selectName returns a name's position in this list, so the when branches depend on this
     * order: next is 0, prev is 1 and votes is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next", "prev", "votes")

    /**
     * One adapter serves both next and prev, because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    private val listOfDownstreamVoteDtoAdapter: JsonAdapter<List<DownstreamVoteDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamVoteDto::class.java),
            emptySet(), "votes")

    /**
     * The capacity is the exact length: 21 prefix characters, 22 for the type name and one
     * parenthesis make 44.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QueryPollVotesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryPollVotesResponse {
        var next: String? = null
        var prev: String? = null
        var votes: List<DownstreamVoteDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> next = nullableStringAdapter.fromJson(reader)
                1 -> prev = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for votes fails here, while an absent key fails after the
                // loop; if a key repeats, the last value wins.
                2 -> votes = listOfDownstreamVoteDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("votes", "votes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its whole
                    // value must be skipped to keep the reader aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // next and prev stay null when their keys are absent.
        return QueryPollVotesResponse(
            next = next,
            prev = prev,
            votes = votes ?: throw Util.missingProperty("votes", "votes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryPollVotesResponse?) {
        if (value_ == null) {
            // A null response is rejected rather than written as JSON null, so nullable call sites
            // need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.name("votes")
        listOfDownstreamVoteDtoAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }
}
