/*
 * Converts between JSON objects and QueryReactionsResponse using Moshi. The two delegate adapters
 * are created once and reused. fromJson accepts reactions and next in any order, ignores other
 * keys and requires reactions. toJson writes reactions, then next.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto

internal class QueryReactionsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<QueryReactionsResponse>() {
    /**
     * selectName maps reactions to 0 and next to 1; the branches below rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reactions", "next")

    private val listOfDownstreamReactionDtoAdapter: JsonAdapter<List<DownstreamReactionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamReactionDto::class.java),
            emptySet(), "reactions")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    /**
     * 21 prefix characters, 22 for the type name and one parenthesis total 44.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QueryReactionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryReactionsResponse {
        var reactions: List<DownstreamReactionDto>? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for reactions fails at once; a repeated key keeps its last
                // value.
                0 -> reactions = listOfDownstreamReactionDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("reactions", "reactions", reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unmatched name and its value are skipped, whatever nesting that
                    // value has.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing reactions key throws here, while a missing next simply stays null.
        return QueryReactionsResponse(
            reactions = reactions ?: throw Util.missingProperty("reactions", "reactions", reader),
            next = next
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryReactionsResponse?) {
        // Null input throws, so callers that allow null must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reactions")
        listOfDownstreamReactionDtoAdapter.toJson(writer, value_.reactions)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
