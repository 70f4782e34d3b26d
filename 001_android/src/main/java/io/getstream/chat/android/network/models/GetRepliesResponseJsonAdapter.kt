/*
 * Converts GetRepliesResponse to and from a JSON object with the keys "duration" and "messages"
 * using Moshi. Reading walks the object once, routes each known key to a String or
 * List<MessageResponse> adapter from the supplied Moshi and skips the rest. It tracks in a mask
 * whether "messages" arrived, which decides whether the direct constructor or a reflective
 * defaults constructor builds the result. Writing emits both keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetRepliesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetRepliesResponse>() {
    /**
     * selectName returns 0 for duration and 1 for messages because of this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "messages")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "duration")
    private val listOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MessageResponse::class.java),
            emptySet(),
            "messages"
        )
    /**
     * Looked up lazily and reused; volatile makes the cached reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GetRepliesResponse>? = null

    override fun toString(): String {
        // 40 = 21 prefix characters + 18 for the type name + 1 closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("GetRepliesResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetRepliesResponse {
        var duration: String? = null
        var messages: List<MessageResponse>? = null
        // Starts with all bits set, meaning use the default; bit 1 (value 2) tracks messages.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws instead of being stored, and a later duplicate key
                    // replaces an earlier value.
                    duration = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                1 -> {
                    messages = listOfMessageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messages", "messages", reader)
                    // -1 and 0xfffffffd leaves 0xfffffffd, showing messages was present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // An exact match means messages is non-null, so no default is needed and the plain
        // constructor is used.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetRepliesResponse(
                    duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                    messages = messages as List<MessageResponse>
            )
        } else {
            // With bit 1 still set, the defaults constructor receives a null messages value and
            // replaces it with emptyList().
            val localConstructor: Constructor<GetRepliesResponse> =
                    this.constructorRef ?: GetRepliesResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    duration ?: throw Util.missingProperty("duration", "duration", reader),
                    messages,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetRepliesResponse?) {
        // Null input throws; callers must wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written every time, duration first.
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("messages")
        listOfMessageResponseAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
