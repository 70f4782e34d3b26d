/*
 * Converts one group request to and from a JSON object with the keys limit, next, prev and
 * filter_conditions. fromJson reads keys in any order, skips unknown ones and records in a bit
 * mask whether filter_conditions was present. That mask picks the constructor: the plain one when
 * the key was seen, or the reflective default-argument constructor so Kotlin fills in the default.
 * toJson always writes all four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QueryGroupedChannelsGroupRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryGroupedChannelsGroupRequest>() {
    /**
     * The position of each name here is the index selectName returns, which the when branches in
     * fromJson rely on, so reordering this list means renumbering them.
     */
    private val options = JsonReader.Options.of("limit", "next", "prev", "filter_conditions")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "limit")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "next")

    private val nullableMapOfNullableAnyNullableAnyAdapter =
        moshi.adapter<Map<*, *>?>(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java), Types.subtypeOf(Any::class.java)), emptySet(), "filter_conditions")

    /**
     * Looked up on first use and then reused; if two threads race, each may do the lookup, but
     * both store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<QueryGroupedChannelsGroupRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(QueryGroupedChannelsGroupRequest)"

    override fun fromJson(reader: JsonReader): QueryGroupedChannelsGroupRequest {
        var limit: Int? = null
        var next: String? = null
        var prev: String? = null
        var filter_conditions: Map<*, *>? = null
        // All bits start set, meaning "use the default". Only bit 3 matters, because
        // filter_conditions, the fourth parameter, is the only one with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A missing or null limit, next or prev stays null, because these parameters are
                // nullable and have no default.
                0 -> limit = nullableIntAdapter.fromJson(reader)
                1 -> next = nullableStringAdapter.fromJson(reader)
                2 -> prev = nullableStringAdapter.fromJson(reader)
                3 -> {
                    filter_conditions = nullableMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                    // Clearing bit 3 marks filter_conditions as supplied, even when its JSON value
                    // was null, so an explicit null is kept and does not fall back to the default.
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF7 is -1 with bit 3 cleared, so equality means the key was present. For example,
        // {"limit":10} leaves mask0 at -1 and takes the else branch.
        if (mask0 == 0xFFFFFFF7.toInt()) {
            return QueryGroupedChannelsGroupRequest(
                limit,
                next,
                prev,
                filter_conditions,
            )
        } else {
            // This is the synthetic constructor: the four fields, then the int mask, then a marker
            // argument that is passed as null.
            val constructor = constructorRef ?: QueryGroupedChannelsGroupRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return constructor.newInstance(limit, next, prev, filter_conditions, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryGroupedChannelsGroupRequest?) {
        if (value_ == null) {
            // Only non-null values are accepted here; a null value must go through a null-safe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.name("filter_conditions")
        nullableMapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter_conditions)
        writer.endObject()
    }
}
