/*
 * Converts QueryPollVotesRequest to and from JSON with Moshi. fromJson matches keys by option
 * index and reads each through a per-type adapter created once. It clears one mask bit per key
 * seen. When all five are present it calls the constructor directly; otherwise the cached
 * reflective defaults constructor applies the data class defaults for the absent ones. toJson
 * writes all five properties in declaration order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

internal class QueryPollVotesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryPollVotesRequest>() {
    /**
     * Indices 0 to 4 from selectName follow this order, and they must stay aligned with the when
     * branches and mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limit", "next", "prev", "sort", "filter",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "limit",
    )

    /**
     * Serves both next and prev.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "next",
    )

    private val nullableListOfSortParamRequestAdapter: JsonAdapter<List<SortParamRequest>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SortParamRequest::class.java,
            ),
            emptySet(), "sort",
        )

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(), "filter",
        )

    @Volatile
    private var constructorRef: Constructor<QueryPollVotesRequest>? = null

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(QueryPollVotesRequest)".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("QueryPollVotesRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryPollVotesRequest {
        var limit: Int? = null
        var next: String? = null
        var prev: String? = null
        var sort: List<SortParamRequest>? = null
        var filter: Map<String, Any?>? = null
        // Bit n stands for parameter n in declaration order, from limit at bit 0 to filter at bit
        // 4. Every field is optional, so every field has a bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    prev = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    // A JSON null here stores null and clears bit 3, so the result keeps null
                    // instead of the emptyList default.
                    sort = nullableListOfSortParamRequestAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    filter = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means bits 0 to 4 are all cleared. Example: {"next":"abc"} leaves mask
        // 0xfffffffd, so the defaults constructor sets limit and prev to null, sort to an empty
        // list and filter to an empty map.
        if (mask0 == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return QueryPollVotesRequest(
                limit = limit,
                next = next,
                prev = prev,
                sort = sort,
                filter = filter,
            )
        } else {
            // The five property types come first, then the Int mask and the marker, matching the
            // defaults constructor's signature.
            val localConstructor: Constructor<QueryPollVotesRequest> =
                this.constructorRef ?: QueryPollVotesRequest::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                limit,
                next,
                prev,
                sort,
                filter,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryPollVotesRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Null properties are still named; the writer's serializeNulls setting decides whether
        // they appear in the output.
        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.name("sort")
        nullableListOfSortParamRequestAdapter.toJson(writer, value_.sort)
        writer.name("filter")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.filter)
        writer.endObject()
    }
}
