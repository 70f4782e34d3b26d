/*
 * Converts GetPinnedMessagesResponse to and from a JSON object with the keys "duration" and
 * "messages" using Moshi. On reading, keys are matched against a prebuilt options table and each
 * value is handed to a String or List<MessageResponse> adapter taken from the supplied Moshi. A
 * bit mask then decides between the plain constructor and a defaults constructor found by
 * reflection, depending on whether "messages" was seen. Writing always emits both keys in a fixed
 * order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetPinnedMessagesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPinnedMessagesResponse>() {
    /**
     * The key order here fixes the indices that selectName returns: 0 for duration and 1 for
     * messages.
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
     * The defaults constructor is looked up on first use and cached; volatile lets other threads
     * see the stored reference, though two threads may each look it up before one is stored.
     */
    @Volatile
    private var constructorRef: Constructor<GetPinnedMessagesResponse>? = null

    override fun toString(): String {
        // Capacity 47 is the exact output length: 21 characters of prefix, 25 for the type name
        // and 1 for the closing parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("GetPinnedMessagesResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetPinnedMessagesResponse {
        var duration: String? = null
        var messages: List<MessageResponse>? = null
        // Bit mask of constructor parameters still to be defaulted; -1 marks every one, and bit 1
        // (value 2) stands for messages.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws; a repeated key overwrites the earlier value.
                    duration = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("duration", "duration", reader)
                }
                1 -> {
                    messages = listOfMessageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messages", "messages", reader)
                    // Clears bit 1: -1 and 0xfffffffd gives 0xfffffffd, recording that messages
                    // came from the JSON.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // When the mask equals 0xfffffffd, messages was read, so the ordinary constructor works
        // and the cast cannot fail; a missing duration still throws because the code has no
        // fallback for it.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetPinnedMessagesResponse(
                    duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                    messages = messages as List<MessageResponse>
            )
        } else {
            // Here messages is still null and bit 1 is still set, so the constructor taking
            // (String, List, int mask, marker) fills messages with the class's default.
            val localConstructor: Constructor<GetPinnedMessagesResponse> =
                    this.constructorRef ?: GetPinnedMessagesResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                    duration ?: throw Util.missingProperty("duration", "duration", reader),
                    messages,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetPinnedMessagesResponse?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, so an empty messages list appears as an empty array.
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("messages")
        listOfMessageResponseAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
