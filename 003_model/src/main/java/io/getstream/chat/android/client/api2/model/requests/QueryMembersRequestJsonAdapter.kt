/*
 * Converts QueryMembersRequest to and from a JSON object whose seven keys match its constructor
 * parameters. The value adapters are resolved from the given Moshi once, at construction, and
 * reused on every call. fromJson first collects values into local nullable variables and builds
 * the request only after the whole object is read, so every key is required. toJson writes all
 * seven keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamMemberDto

public class QueryMembersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryMembersRequest>() {
    /**
     * The position of each key here is the index selectName returns, from "type" at 0 to "members"
     * at 6, and the when branches in fromJson depend on that exact mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id",
            "filter_conditions", "offset", "limit", "sort", "members")

    /**
     * Serves both type and id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Declared with wildcard key and value types, so map entries are handled by Moshi's adapters
     * for Object rather than by a fixed class.
     */
    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)), emptySet(), "filter_conditions")

    /**
     * Reused for both offset and limit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "offset")

    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java)),
            emptySet(), "sort")

    private val listOfUpstreamMemberDtoAdapter: JsonAdapter<List<UpstreamMemberDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UpstreamMemberDto::class.java),
            emptySet(), "members")

    /**
     * Capacity 41 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 19 for
     * the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("QueryMembersRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): QueryMembersRequest {
        // A variable still null after the loop means its key never appeared; a key given twice
        // keeps its last value.
        var type: String? = null
        var id: String? = null
        var filter_conditions: Map<*, *>? = null
        var offset: Int? = null
        var limit: Int? = null
        var sort: List<Map<String, Any>>? = null
        var members: List<UpstreamMemberDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value has to be skipped as well, or the reader would still be positioned
                    // on it when it next expects a key.
                    reader.skipValue()
                }
                // An explicit JSON null for a known key fails at once through Util.unexpectedNull,
                // before any later key is read; every branch below behaves the same way.
                0 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                2 -> filter_conditions = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("filter_conditions", "filter_conditions", reader)
                3 -> offset = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("offset", "offset", reader)
                4 -> limit = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("limit", "limit", reader)
                5 -> sort = listOfMapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sort", "sort", reader)
                6 -> members = listOfUpstreamMemberDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("members", "members", reader)
            }
        }
        reader.endObject()
        // Each absent key fails through Util.missingProperty, checked in constructor order, so if
        // both type and limit are missing the error names type.
        return QueryMembersRequest(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                filter_conditions = filter_conditions ?: throw Util.missingProperty("filter_conditions", "filter_conditions", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
                members = members ?: throw Util.missingProperty("members", "members", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QueryMembersRequest?) {
        // A null request is rejected instead of being written as JSON null; wrapping this adapter
        // with nullSafe() handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is empty, such as an empty members list.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("filter_conditions")
        mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter_conditions)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.name("limit")
        intAdapter.toJson(writer, value_.limit)
        writer.name("sort")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
        writer.name("members")
        listOfUpstreamMemberDtoAdapter.toJson(writer, value_.members)
        writer.endObject()
    }
}
