/*
 * Converts QueryPollVotesRequest to and from a JSON object with the keys filter, limit, next and
 * sort, each handled by its own delegate adapter built once from the Moshi instance. fromJson
 * accepts keys in any order, skips unknown ones and records in a bitmask which of the four keys
 * appeared. toJson always writes all four keys in a fixed order. The only mutable state is the
 * cached reflective constructor, which is filled on the first read that leaves a key out.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryPollVotesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryPollVotesRequest>() {
    /**
     * selectName returns the index of a matched key in this list, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "limit", "next", "sort")

    private val filterAdapter: JsonAdapter<Map<*, *>?> = moshi.adapter<Map<*, *>?>(
        Types.newParameterizedType(
            Map::class.java,
            Types.subtypeOf(Any::class.java), Types.subtypeOf(Any::class.java)
        ),
        emptySet(), "filter"
    )

    private val limitAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "limit"
    )

    private val nextAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(),
        "next"
    )

    private val sortAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter<List<Map<String, Any>>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                Types.newParameterizedType(
                    MutableMap::class.java,
                    String::class.java, Any::class.java
                )
            ),
            emptySet(), "sort"
        )

    @Volatile
    private var constructorRef: Constructor<QueryPollVotesRequest>? = null

    override fun toString(): String {
        // Capacity 43 is exactly 21 characters of prefix, 21 for the class name and 1 for the
        // closing parenthesis.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("QueryPollVotesRequest")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): QueryPollVotesRequest {
        var filter: Map<*, *>? = null
        var limit: Int? = null
        var next: String? = null
        var sort: List<Map<String, Any>>? = null
        // All bits start set. Each key read clears its own bit (filter 1, limit 2, next 4, sort
        // 8), whatever its value, including null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    filter = filterAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    limit = limitAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    next = nextAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    sort = sortAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // When all four keys were seen, mask0 is -1 with bits 0 to 3 cleared, which is -16, so the
        // plain constructor runs.
        return if (mask0 == -16) {
            QueryPollVotesRequest(
                filter = filter,
                limit = limit,
                next = next,
                sort = sort,
            )
        } else {
            // A key was missing, so this uses the constructor overload that takes a defaults mask
            // and marker; bits still set select the declared defaults. For example, with only
            // limit and next present mask0 is -7, so filter and sort get their defaults.
            val localConstructor = constructorRef ?: QueryPollVotesRequest::class.java.getDeclaredConstructor(
                Map::class.java,
                Int::class.javaObjectType,
                String::class.java,
                MutableList::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            localConstructor.newInstance(
                filter,
                limit,
                next,
                sort,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QueryPollVotesRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        filterAdapter.toJson(writer, value.filter)
        writer.name("limit")
        limitAdapter.toJson(writer, value.limit)
        writer.name("next")
        nextAdapter.toJson(writer, value.next)
        writer.name("sort")
        sortAdapter.toJson(writer, value.sort)
        writer.endObject()
    }
}
