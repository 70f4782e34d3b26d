/*
 * Converts SocketErrorResponse.ErrorResponse.ErrorDetail to and from JSON for Moshi, reading an
 * int code and a list of message strings. fromJson records in a bit mask which of the two keys
 * appeared. When one of them is absent, it builds the object through the cached default-argument
 * constructor so that the Kotlin default fills the gap. toJson writes both keys unconditionally.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocketErrorResponse_ErrorResponse_ErrorDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocketErrorResponse.ErrorResponse.ErrorDetail>() {
    /**
     * Index 0 is code and index 1 is messages; these positions match the when branches in fromJson
     * and the mask bits 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "messages")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "messages")

    @Volatile
    private var constructorRef: Constructor<SocketErrorResponse.ErrorResponse.ErrorDetail>? = null

    override fun toString(): String {
        // Capacity 67 matches the result length: 21 prefix characters, 45 for the nested type name
        // and the closing parenthesis.
        val sb = StringBuilder(67)
        sb.append("GeneratedJsonAdapter(").append("SocketErrorResponse.ErrorResponse.ErrorDetail")
                .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SocketErrorResponse.ErrorResponse.ErrorDetail {
        var code: Int = 0
        var messages: List<String>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, and a JSON null for either key throws through
            // Util.unexpectedNull.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)

                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    messages = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
                            "messages", reader)

                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1 and 2 from -1 gives -4, so this branch runs only when both keys were
        // read; with only code present, mask0 is -2 and the reflective path supplies the default
        // for messages.
        if (mask0 == -4) {
            return SocketErrorResponse.ErrorResponse.ErrorDetail(
                code = code,
                messages = messages!!
            )
        } else {
            // The constructor is looked up once and kept in constructorRef; its parameters are the
            // two properties, the mask and the default-constructor marker, which receives null.
            val localConstructor: Constructor<SocketErrorResponse.ErrorResponse.ErrorDetail> = this.constructorRef ?:
                    SocketErrorResponse.ErrorResponse.ErrorDetail::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                code,
                messages,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected; callers that need to write nulls wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SocketErrorResponse.ErrorResponse.ErrorDetail?) {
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
