/*
 * Converts QueryChannelsRequest to and from JSON by hand with Moshi, one field at a time. fromJson
 * reads each known key into a nullable local, looked up by its index in options. It rejects a JSON
 * null at once and a missing key only after the object closes. toJson writes all nine keys in a
 * fixed order. Both directions share the four delegate adapters, which are built once from the
 * Moshi instance passed to the constructor.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class QueryChannelsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryChannelsRequest>() {

    /**
     * selectName in fromJson returns a name's position in this list, so reordering the names means
     * renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "filter_conditions",
        "offset",
        "limit",
        "sort",
        "message_limit",
        "member_limit",
        "state",
        "watch",
        "presence"
    )

    /**
     * Keys and values are typed as subtypes of Any and no qualifier annotations are requested.
     */
    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
        moshi.adapter(Types.newParameterizedType(
            Map::class.java,
            Types.subtypeOf(Any::class.java),
            Types.subtypeOf(Any::class.java)
        ), emptySet(), "filter_conditions")

    /**
     * The one Int adapter serves offset, limit, message_limit and member_limit, even though it is
     * requested under the name offset.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "offset")

    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
            emptySet(), "sort")

    /**
     * Shared by state, watch and presence.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "state")

    /**
     * The 42 only sets the builder's starting capacity, so the resulting text is the same whatever
     * that number is.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("QueryChannelsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): QueryChannelsRequest {
        // Every local starts null, so a null after the loop means that key never appeared in the
        // object.
        var filter_conditions: Map<*, *>? = null
        var offset: Int? = null
        var limit: Int? = null
        var sort: List<Map<String, Any>>? = null
        var message_limit: Int? = null
        var member_limit: Int? = null
        var state: Boolean? = null
        var watch: Boolean? = null
        var presence: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 when the name matches none of
            // them.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here at once rather than being treated as absent; a
                // repeated key simply overwrites the earlier value.
                0 -> filter_conditions =
                    mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("filter_conditions", "filter_conditions", reader)
                1 -> offset = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("offset", "offset", reader)
                2 -> limit = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("limit", "limit", reader)
                3 -> sort =
                    listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sort", "sort", reader)
                4 -> message_limit = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message_limit", "message_limit", reader)
                5 -> member_limit = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("member_limit", "member_limit", reader)
                6 -> state = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("state", "state", reader)
                7 -> watch = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("watch", "watch", reader)
                8 -> presence = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("presence", "presence", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next key, so
                    // extra fields are ignored rather than failing.
                    reader.skipValue()
                }
            }
        }
        // endObject must come before the missing-field checks so that every key has been seen
        // first.
        reader.endObject()
        // The checks run in argument order, so input of only {"offset":0} fails on
        // filter_conditions, the first missing property.
        return QueryChannelsRequest(
            filter_conditions = filter_conditions ?: throw Util.missingProperty("filter_conditions",
                "filter_conditions", reader),
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
            message_limit = message_limit ?: throw Util.missingProperty("message_limit",
                "message_limit", reader),
            member_limit = member_limit ?: throw Util.missingProperty("member_limit",
                "member_limit", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            watch = watch ?: throw Util.missingProperty("watch", "watch", reader),
            presence = presence ?: throw Util.missingProperty("presence", "presence", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryChannelsRequest?) {
        if (value_ == null) {
            // A null request is refused rather than written as JSON null; the message points to
            // nullSafe for callers that need nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are always written, in the same order as options, and none is left out.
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
        intAdapter.toJson(writer, value_.message_limit)
        writer.name("member_limit")
        intAdapter.toJson(writer, value_.member_limit)
        writer.name("state")
        booleanAdapter.toJson(writer, value_.state)
        writer.name("watch")
        booleanAdapter.toJson(writer, value_.watch)
        writer.name("presence")
        booleanAdapter.toJson(writer, value_.presence)
        writer.endObject()
    }
}
