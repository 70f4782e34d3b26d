/*
 * Reads and writes QueryChannelsRequest as a flat JSON object with nine snake_case keys. fromJson
 * collects each key into a nullable local, then builds the request, so key order in the input does
 * not matter. Seven keys are required and fail when absent or null, while message_limit and
 * member_limit may be null or missing. toJson always emits all nine keys in a fixed order, reusing
 * one adapter per value type.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryChannelsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryChannelsRequest>() {
    /**
     * Each name's position here is the number its when branch in fromJson matches, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter_conditions", "offset", "limit",
            "sort", "message_limit", "member_limit", "state", "watch", "presence")

    /**
     * Filter conditions are kept as an untyped map of any keys to any values, so the adapter
     * resolved from Moshi decides how nested JSON is represented.
     */
    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)), emptySet(), "filter_conditions")

    /**
     * One Int adapter serves both offset and limit, and it yields a primitive value, so a JSON
     * null for either is caught by the null check in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(),
            "sort")

    /**
     * Using the boxed Integer type lets this adapter return null, which is why message_limit and
     * member_limit need no null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "message_limit")

    /**
     * Shared by state, watch and presence, each of which rejects JSON null in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "state")

    /**
     * 42 equals 21 characters of prefix, 20 of "QueryChannelsRequest" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("QueryChannelsRequest").append(')')
        }

    /**
     * Every local starts as null, which stands for "not seen yet"; a key that appears twice simply
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): QueryChannelsRequest {
        var filterConditions: Map<*, *>? = null
        var offset: Int? = null
        var limit: Int? = null
        var sort: List<Map<String, Any>>? = null
        var messageLimit: Int? = null
        var memberLimit: Int? = null
        var state: Boolean? = null
        var watch: Boolean? = null
        var presence: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> filterConditions = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filter_conditions", "filter_conditions", reader)
                1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
                        reader)
                2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit", reader)
                3 -> sort = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
                        "sort", reader)
                // For the two limit fields, an absent key and an explicit null both end up as null
                // in the request.
                4 -> messageLimit = nullableIntAdapter.fromJson(reader)
                5 -> memberLimit = nullableIntAdapter.fromJson(reader)
                6 -> state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
                        reader)
                7 -> watch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watch", "watch",
                        reader)
                8 -> presence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presence",
                        "presence", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value is what lets unknown keys appear
                    // anywhere without breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the whole object has been read, so a missing key
        // is reported once endObject has succeeded; for example, input without "sort" fails here
        // even though every other key was valid.
        return QueryChannelsRequest(
            filter_conditions = filterConditions ?: throw Util.missingProperty("filter_conditions",
                    "filter_conditions", reader),
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            message_limit = messageLimit,
            member_limit = memberLimit,
            state = state ?: throw Util.missingProperty("state", "state", reader),
            watch = watch ?: throw Util.missingProperty("watch", "watch", reader),
            presence = presence ?: throw Util.missingProperty("presence", "presence", reader)
        )
    }

    /**
     * A null request throws instead of writing JSON null; callers needing that must wrap the
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: QueryChannelsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter_conditions")
        mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter_conditions)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("sort")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
        writer.name("message_limit")
        // The limits go through the nullable adapter, so a null value is handed to the writer as a
        // JSON null rather than throwing.
        nullableIntAdapter.toJson(writer, value_.message_limit)
        writer.name("member_limit")
        nullableIntAdapter.toJson(writer, value_.member_limit)
        writer.name("state")
        booleanAdapter.toJson(writer, value_.state)
        writer.name("watch")
        booleanAdapter.toJson(writer, value_.watch)
        writer.name("presence")
        booleanAdapter.toJson(writer, value_.presence)
        writer.endObject()
    }
}
