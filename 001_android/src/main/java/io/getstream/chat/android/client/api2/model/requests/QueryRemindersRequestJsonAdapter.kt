/*
 * Converts QueryRemindersRequest to and from a JSON object with the keys filter, limit, next and
 * sort. fromJson fills local variables key by key and builds the object only after the whole
 * object is read, so keys may come in any order. Unknown keys are skipped. filter, limit and sort
 * are required: each must be present and not JSON null, while next may be absent or null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class QueryRemindersRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryRemindersRequest>() {
    /**
     * Indices in this list are the selectName results matched by the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "limit", "next",
        "sort")

    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)), emptySet(), "filter")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "limit")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "sort")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("QueryRemindersRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryRemindersRequest {
        var filter: Map<*, *>? = null
        var limit: Int? = null
        var next: String? = null
        var sort: List<Map<String, Any>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for filter fails here with unexpectedNull at the
                    // current reader path, before the rest of the object is read.
                    filter =
                        mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("filter", "filter", reader)
                }
                1 -> {
                    limit = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("limit", "limit", reader)
                }
                2 -> {
                    // next is the only key that accepts JSON null, and it stays null when the key
                    // is missing.
                    next = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    sort = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("sort", "sort", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only here, after endObject. For input {"limit":5,"sort":[]},
        // filter is still null and missingProperty is thrown for it.
        return QueryRemindersRequest(
            filter = filter ?: throw Util.missingProperty("filter", "filter", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            next = next,
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    /**
     * Every property, including a null next, is handed to its adapter under its name, in the order
     * filter, limit, next, sort.
     */
    override fun toJson(writer: JsonWriter, value_: QueryRemindersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("sort")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
