/*
 * Converts between a QueryUsersRequest and a JSON object with the keys filter_conditions, offset,
 * limit, sort and presence. Reading matches each key against one options table and passes its
 * value to a per-type adapter from Moshi, holding the result in a local until the object ends.
 * Writing emits every key in a fixed order through the same adapters, and offset and limit share
 * one Int adapter. All five fields are required both ways: a JSON null or an absent key makes
 * reading fail.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.Types.subtypeOf
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * This class can turn JSON into a QueryUsersRequest and vice versa.
 */
internal class QueryUsersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryUsersRequest>() {
    /**
     * Key order here fixes the indices 0 to 4 that the when branches in fromJson rely on, so
     * reordering these keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter_conditions",
        "offset",
        "limit",
        "sort",
        "presence")

        /**
         * Keys and values are wildcard subtypes of Any, so filter entries of any JSON shape can be
         * read without a fixed value type.
         */
        private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
            moshi.adapter<Map<*, *>>(Types.newParameterizedType(Map::class.java,
            subtypeOf(Any::class.java), subtypeOf(Any::class.java)), emptySet(),
            "filter_conditions")

        /**
         * One Int adapter serves both offset and limit.
         */
        private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "offset")

        private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
            moshi.adapter<List<Map<String, Any>>>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "sort")

        private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "presence")

    /**
     * Capacity 39 is exactly the length of GeneratedJsonAdapter(QueryUsersRequest): 21 + 17 + 1
     * characters.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("QueryUsersRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): QueryUsersRequest {
        var filter_conditions: Map<*, *>? = null
        var offset: Int? = null
        var limit: Int? = null
        var sort: List<Map<String, Any>>? = null
        var presence: Boolean? = null

        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for an unknown key, which is
            // then skipped by name and value so extra fields are ignored.
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once instead of leaving the local unset.
                0 ->
                filter_conditions = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw
                unexpectedNull("filter_conditions", "filter_conditions", reader)
                1 ->
                offset = intAdapter.fromJson(reader) ?: throw unexpectedNull("offset", "offset",
                        reader)
                2 ->
                limit = intAdapter.fromJson(reader) ?: throw unexpectedNull("limit", "limit", reader)
                3 ->
                sort = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw unexpectedNull("sort",
                        "sort", reader)
                4 ->
                presence = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("presence", "presence", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only checked after the whole object has been read, in declaration order, so
        // if several keys are missing the error names filter_conditions first.
        return QueryUsersRequest(
            filter_conditions = filter_conditions ?: throw missingProperty("filter_conditions", "filter_conditions", reader),
            offset = offset ?: throw missingProperty("offset", "offset", reader),
            limit = limit ?: throw missingProperty("limit", "limit", reader),
            sort = sort ?: throw missingProperty("sort", "sort", reader),
            presence = presence ?: throw missingProperty("presence", "presence", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: QueryUsersRequest?) {
        // There is no null encoding here; callers that must write null need the adapter wrapped
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is always written, in options order, with nothing omitted.
        writer.beginObject()
        writer.name("filter_conditions")
        mapOfNullableAnyNullableAnyAdapter.toJson(writer, value.filter_conditions)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("sort")
        listOfMapOfStringAnyAdapter.toJson(writer, value.sort)
        writer.name("presence")
        booleanAdapter.toJson(writer, value.presence)
        writer.endObject()
    }
}
