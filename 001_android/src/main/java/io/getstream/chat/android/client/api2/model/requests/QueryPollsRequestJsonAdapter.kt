/*
 * Reads and writes QueryPollsRequest as a JSON object keyed filter, limit, next and sort,
 * delegating each value to an adapter obtained from Moshi at construction. fromJson walks the
 * object once, ignores unrecognised keys and tracks in a bitmask which known keys were present.
 * toJson emits all four names in a fixed order. A lazily cached reflective constructor is the only
 * state that changes after construction.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QueryPollsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryPollsRequest>() {
    /**
     * The position of each name here is the index selectName returns, and the branches in fromJson
     * are keyed on these positions.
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
    private var constructorRef: Constructor<QueryPollsRequest>? = null

    override fun toString(): String {
        // 39 is the exact length: 21 characters of prefix, 17 for QueryPollsRequest and 1 for the
        // parenthesis.
        return StringBuilder(39).append("GeneratedJsonAdapter(").append("QueryPollsRequest")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): QueryPollsRequest {
        var filter: Map<*, *>? = null
        var limit: Int? = null
        var next: String? = null
        var sort: List<Map<String, Any>>? = null
        // Starts with every bit set. Reading a key clears its bit (filter 1, limit 2, next 4, sort
        // 8), even if the JSON value was null.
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
        // -16 means bits 0 to 3 are all cleared, so every key was present and no defaults are
        // needed.
        return if (mask0 == -16) {
            QueryPollsRequest(
                filter = filter,
                limit = limit,
                next = next,
                sort = sort,
            )
        } else {
            // At least one key was absent. The overload taking an Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER applies defaults for the bits still set. For
            // example, only sort present gives mask0 -9, so filter, limit and next take their
            // defaults.
            val localConstructor = constructorRef ?: QueryPollsRequest::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value: QueryPollsRequest?) {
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
