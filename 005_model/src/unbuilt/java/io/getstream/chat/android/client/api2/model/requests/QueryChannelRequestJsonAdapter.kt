/*
 * Converts a QueryChannelRequest to and from a JSON object with Moshi, using seven fixed keys.
 * fromJson walks the object once and matches each name to an index in a shared options table. It
 * keeps each value in a nullable local and builds the request only after the object is closed.
 * toJson writes the same seven keys in the same order, through the same two delegate adapters.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class QueryChannelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QueryChannelRequest>() {
    /**
     * The when branches in fromJson depend on this order, with "state" at index 0 and "data" at 6,
     * so reordering these strings would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "watch", "presence",
            "messages", "watchers", "members", "data")

    /**
     * One adapter is shared by state, watch and presence, and the last argument only names the
     * property for Moshi's error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "state")

    /**
     * This single Map<String, Any> adapter serves messages, watchers, members and data.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "messages")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("QueryChannelRequest").append(')') }

    override fun fromJson(reader: JsonReader): QueryChannelRequest {
        // A local stays null until its key is read, which lets an absent key be told apart from a
        // present one.
        var state: Boolean? = null
        var watch: Boolean? = null
        var presence: Boolean? = null
        var messages: Map<String, Any>? = null
        var watchers: Map<String, Any>? = null
        var members: Map<String, Any>? = null
        var data_: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> state = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                1 -> watch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watch",
                        "watch", reader)
                2 -> presence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "presence", "presence", reader)
                3 -> messages = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("messages", "messages", reader)
                4 -> watchers = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("watchers", "watchers", reader)
                5 -> members = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("members", "members", reader)
                6 -> data_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or the next selectName would
                    // read the value as a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys fail here: for example, {"state":true} leaves watch null, so missingProperty
        // is thrown for "watch".
        return QueryChannelRequest(
                state = state ?: throw Util.missingProperty("state", "state", reader),
                watch = watch ?: throw Util.missingProperty("watch", "watch", reader),
                presence = presence ?: throw Util.missingProperty("presence",
                        "presence", reader),
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
                watchers = watchers ?: throw Util.missingProperty("watchers", "watchers", reader),
                members = members ?: throw Util.missingProperty("members", "members", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QueryChannelRequest?) {
        if (value_ == null) {
            // A null request is rejected here, and nullable output needs a nullSafe() wrapper
            // around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // All seven keys are always written, in this order.
        writer.beginObject()
        writer.name("state")
        booleanAdapter.toJson(writer, value_.state)
        writer.name("watch")
        booleanAdapter.toJson(writer, value_.watch)
        writer.name("presence")
        booleanAdapter.toJson(writer, value_.presence)
        writer.name("messages")
        mapOfStringAnyAdapter.toJson(writer, value_.messages)
        writer.name("watchers")
        mapOfStringAnyAdapter.toJson(writer, value_.watchers)
        writer.name("members")
        mapOfStringAnyAdapter.toJson(writer, value_.members)
        writer.name("data")
        mapOfStringAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
