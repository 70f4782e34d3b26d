/*
 * Reads and writes ErrorDetail JSON objects with the keys code and messages, the element type of
 * ErrorResponse.details. fromJson tracks in a two-bit mask which keys appeared. It builds the
 * object directly when both are present, and otherwise through a cached reflective
 * default-argument constructor; toJson always writes both keys.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.response.SocketErrorResponse.ErrorResponse.ErrorDetail
import java.lang.reflect.Constructor

internal class SocketErrorResponse_ErrorResponse_ErrorDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorDetail>() {
    /**
     * Index 0 is code and index 1 is messages, and these indices map to the mask bits 0x1 and 0x2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "messages")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "code")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "messages")

    /**
     * Cached after the first partial object is parsed, so the reflective lookup runs at most once
     * per thread race.
     */
    @Volatile
    private var constructorRef: Constructor<ErrorDetail>? = null

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("SocketErrorResponse.ErrorResponse.ErrorDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorDetail {
        var code: Int? = 0
        var messages: List<String>? = null
        // Starts with all bits set, and each key read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // A null messages value throws, whereas a missing key leaves bit 0x2 set so
                    // the default applies.
                    messages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
                        "messages", reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits are cleared, so code and messages were both read.
        return if (mask0 == 0xfffffffc.toInt()) {
            ErrorDetail(
                code = code!!,
                messages = messages!!
            )
        } else {
            // If only code appears, mask0 is 0xfffffffe, and the set bit 0x2 makes the
            // default-argument constructor use the declared default for messages instead of the
            // null passed.
            val localConstructor: Constructor<ErrorDetail> = constructorRef ?:
                ErrorDetail::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                constructorRef = this
            }
            localConstructor.newInstance(
                code,
                messages,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("messages")
        listOfStringAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
