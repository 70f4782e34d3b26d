/*
 * Converts QueryUsersRequest to and from a JSON object with five keys. The Moshi adapters for each
 * value type are looked up once, when the adapter is constructed. fromJson reads keys in any
 * order, skips unknown ones, and requires all five keys to be present and non-null. toJson always
 * writes the same five keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryUsersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryUsersRequest>() {
    /**
     * The index of each key here, from "filter_conditions" at 0 to "presence" at 4, must match the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter_conditions",
            "offset", "limit", "sort", "presence")

    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)), emptySet(), "filter_conditions")

    /**
     * Shared by offset and limit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "offset")

    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)),
            emptySet(), "sort")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "presence")

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("QueryUsersRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): QueryUsersRequest {
        // Nulls here mark keys not yet seen; a repeated key overwrites the earlier value.
        var filter_conditions: Map<*, *>? = null
        var offset: Int? = null
        var limit: Int? = null
        var sort: List<Map<String, Any>>? = null
        var presence: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next key.
                    reader.skipValue()
                }
                // A JSON null for any known key fails immediately through Util.unexpectedNull
                // instead of being treated as absent.
                0 -> filter_conditions = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filter_conditions", "filter_conditions", reader)
                1 -> offset = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("offset", "offset", reader)
                2 -> limit = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("limit", "limit", reader)
                3 -> sort = listOfMapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sort", "sort", reader)
                4 -> presence = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("presence", "presence", reader)
            }
        }
        reader.endObject()
        // Missing keys are checked in constructor order, so if both sort and presence are absent,
        // the error names sort.
        return QueryUsersRequest(
                filter_conditions = filter_conditions ?: throw Util.missingProperty("filter_conditions", "filter_conditions", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
                presence = presence ?: throw Util.missingProperty("presence", "presence", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QueryUsersRequest?) {
        // Nullable output requires wrapping this adapter with nullSafe(); this method never writes
        // JSON null for the request itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written, even for an empty filter map or an empty sort list.
        writer.beginObject()
        writer.name("filter_conditions")
        mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter_conditions)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("sort")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
        writer.name("presence")
        booleanAdapter.toJson(writer, value_.presence)
        writer.endObject()
    }
}
