/*
 * Converts QueryReactionsRequest to and from a JSON object with the keys filter, limit, next and
 * sort, each through its own nullable adapter from the Moshi instance. fromJson records in a
 * bitmask which keys appeared. When all four did, it calls the primary constructor directly.
 * Otherwise it looks up, once, a constructor that also takes that mask, and reuses it for later
 * reads. toJson writes every property in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class QueryReactionsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryReactionsRequest>() {
    /**
     * Positions here are the indices selectName returns, so they must stay in step with the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "limit", "next",
        "sort")

    private val nullableMapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)), emptySet(), "filter")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "sort")

    /**
     * Set by the first read that lacks a key, so the reflective lookup happens once; volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<QueryReactionsRequest>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("QueryReactionsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryReactionsRequest {
        var filter: Map<*, *>? = null
        var limit: Int? = null
        var next: String? = null
        var sort: List<Map<String, Any>>? = null
        // Each cleared bit marks a property that was present in the JSON.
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
                    filter = nullableMapOfNullableAnyNullableAnyAdapter.fromJson(reader)
                    // A key present with a JSON null value still clears its bit, and a repeated
                    // key overwrites the value while its bit stays cleared.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    limit = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    sort = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // Equality holds only when all four low bits were cleared: -1 and the four masks gives
        // 0xfffffff0, while input holding only limit leaves 0xfffffffd and takes the else branch.
        return if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            QueryReactionsRequest(
                filter = filter,
                limit = limit,
                next = next,
                sort = sort
            )
        } else {
            // The lookup asks for the four property types, then an Int for the mask and the marker
            // type; getDeclaredConstructor throws if no such constructor exists.
            val localConstructor: Constructor<QueryReactionsRequest> =
                this.constructorRef ?: QueryReactionsRequest::class.java.getDeclaredConstructor(Map::class.java,
                    Int::class.javaObjectType, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which arguments were absent, so the class can replace
            // the nulls passed for them; the marker is passed as null.
            localConstructor.newInstance(
                filter,
                limit,
                next,
                sort,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QueryReactionsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        nullableMapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter)
        writer.name("limit")
        nullableIntAdapter.toJson(writer, value_.limit)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("sort")
        nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
