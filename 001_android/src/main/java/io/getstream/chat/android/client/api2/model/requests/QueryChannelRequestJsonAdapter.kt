/*
 * Converts QueryChannelRequest to and from a JSON object with seven keys, using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed options table. It decodes the three
 * flags through one Boolean adapter and the four map fields through one Map<String, Any> adapter,
 * holding each result in a nullable local until the object closes. Only then is the request built,
 * so every key must have appeared with a non-null value. toJson writes the same seven keys back,
 * in the table's order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class QueryChannelRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryChannelRequest>() {
    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson: state is 0 and data is 6. Any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "state", "watch", "presence", "messages", "watchers",
        "members", "data",
    )

    /**
     * One Boolean adapter serves state, watch and presence. The "state" argument only names the
     * field in Moshi's lookup errors.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "state"
    )

    /**
     * The parameterized type Map<String, Any> is built with Types so that Moshi can resolve a map
     * adapter. The same instance is shared by messages, watchers, members and data.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter<Map<String,
        Any>>(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "messages")

    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun toString(): String {

    return "GeneratedJsonAdapter(" + "QueryChannelRequest" + ")"
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun fromJson(reader: JsonReader): QueryChannelRequest {
        // Locals start as null so that a key absent from the input can be told apart from one that
        // was read.
        var state: Boolean? = null
        var watch: Boolean? = null
        var presence: Boolean? = null
        var messages: Map<String, Any>? = null
        var watchers: Map<String, Any>? = null
        var members: Map<String, Any>? = null
        var data_: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // For each recognised key, a JSON null throws unexpectedNull at once, naming both
                // the Kotlin property and the JSON key. A repeated key simply overwrites the
                // earlier value.
                0 -> state = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("state", "state", reader)
                1 -> watch = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("watch", "watch", reader)
                2 -> presence = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("presence", "presence", reader)
                3 -> messages = this.mapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("messages", "messages", reader)
                4 -> watchers = this.mapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("watchers", "watchers", reader)
                5 -> members = this.mapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("members", "members", reader)
                // The Kotlin local is data_ while the JSON key is data, so errors for this field
                // carry both spellings.
                6 -> data_ = this.mapOfStringAnyAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("data_", "data", reader)
                -1 -> { // Unknown name, skip it.
                    // skipName followed by skipValue discards the key and its whole value,
                    // including nested objects or arrays, so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building waits until endObject has consumed the closing brace. Any field still null
        // means its key never appeared, and missingProperty throws for the first such field in
        // argument order. For example, {"state":true} fails on watch.
        return QueryChannelRequest( state = state ?:
        throw Util.missingProperty("state", "state", reader), watch = watch ?:
        throw Util.missingProperty("watch", "watch", reader), presence = presence ?:
        throw Util.missingProperty("presence", "presence", reader), messages = messages ?:
        throw Util.missingProperty("messages", "messages", reader), watchers = watchers ?:
        throw Util.missingProperty("watchers", "watchers", reader), members = members ?:
        throw Util.missingProperty("members", "members", reader), data = data_ ?:
        throw Util.missingProperty("data_", "data", reader) )
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override
    fun toJson(writer: JsonWriter, value_: QueryChannelRequest?) {
        // A null request cannot be encoded here. Callers that need null output must wrap the
        // adapter with nullSafe, as the message says.
        if (value_ == null)
        { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        // All seven keys are always written, each through the same adapter that decodes it.
        writer.beginObject()
        writer.name("state") 
        this.booleanAdapter.toJson(writer, value_.state)
        writer.name("watch") 
        this.booleanAdapter.toJson(writer, value_.watch)
        writer.name("presence") 
        this.booleanAdapter.toJson(writer, value_.presence)
        writer.name("messages") 
        this.mapOfStringAnyAdapter.toJson(writer, value_.messages)
        writer.name("watchers") 
        this.mapOfStringAnyAdapter.toJson(writer, value_.watchers)
        writer.name("members") 
        this.mapOfStringAnyAdapter.toJson(writer, value_.members)
        writer.name("data") 
        this.mapOfStringAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
