/*
 * Converts between JSON objects and QueryPollsResponse using Moshi, with the polls list required
 * and next and prev optional. The adapter resolves a list adapter and a string adapter once and
 * shares them across calls. fromJson fills local variables key by key, skips names it does not
 * know, and checks polls only at the end. toJson writes the keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamPollDto

internal class QueryPollsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryPollsResponse>() {
    /**
     * The index of each name is what selectName returns, so polls must stay first, next second and
     * prev third to match the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("polls", "next", "prev")

    private val listOfDownstreamPollDtoAdapter: JsonAdapter<List<DownstreamPollDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamPollDto::class.java),
            emptySet(), "polls")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "next")

    /**
     * 21 prefix characters, 18 for the type name and one parenthesis give the exact capacity of
     * 40.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("QueryPollsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryPollsResponse {
        var polls: List<DownstreamPollDto>? = null
        var next: String? = null
        var prev: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // A present but null polls value throws immediately, naming the field and the
                // reader's path.
                0 -> polls = listOfDownstreamPollDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("polls", "polls", reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> prev = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed name first, then value, so any extra fields in the
                    // response are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If polls never appeared, missingProperty throws here; an empty array is accepted as an
        // empty list.
        return QueryPollsResponse(
            polls = polls ?: throw Util.missingProperty("polls", "polls", reader),
            next = next,
            prev = prev
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryPollsResponse?) {
        // Passing null throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("polls")
        listOfDownstreamPollDtoAdapter.toJson(writer, value_.polls)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.endObject()
    }
}
