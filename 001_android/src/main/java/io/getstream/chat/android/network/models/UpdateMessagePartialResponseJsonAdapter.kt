/*
 * Reads and writes UpdateMessagePartialResponse as a JSON object with duration and message keys.
 * duration is required and non-null, so fromJson throws when it is null or missing. message is
 * optional, and a bit mask records whether it appeared so its default can apply otherwise. When
 * message appeared the primary constructor is used; otherwise a cached reflective constructor
 * fills the default.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateMessagePartialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMessagePartialResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "message")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "duration")

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
        moshi.adapter(MessageResponse::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<UpdateMessagePartialResponse>? = null

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("UpdateMessagePartialResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateMessagePartialResponse {
        var duration: String? = null
        var message: MessageResponse? = null
        // Only bit 1, for message, is tracked; duration needs no bit because it has no default and
        // its absence is an error instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for duration fails here, naming the property, instead of
                // surviving until construction.
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                1 -> {
                    message = nullableMessageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }

        reader.endObject()
        // -3 means message was read, so the primary constructor can take it as is; an object with
        // no message key leaves the mask at -1.
        if (mask0 == -3) {
            return UpdateMessagePartialResponse(duration ?: throw
                Util.missingProperty("duration", "duration", reader),
                message)
        } else {
            // The defaults constructor receives mask -1, whose set bit 1 makes message take its
            // default.
            val localConstructorRef = constructorRef
                ?: UpdateMessagePartialResponse::class.java.getDeclaredConstructor(String::class.java,
                    MessageResponse::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }

            // A missing duration key is reported only here, after the whole object has been read.
            return localConstructorRef.newInstance(duration ?: throw
                Util.missingProperty("duration", "duration", reader),
                message, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMessagePartialResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("message")
        nullableMessageResponseAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
