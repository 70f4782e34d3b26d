/*
 * Converts ErrorResponse objects to and from JSON with Moshi, using child adapters that are
 * obtained once from the Moshi instance when the adapter is built. fromJson walks the object's
 * keys by their index in options and records in a bit mask which of the seven properties it saw.
 * When all seven were seen it calls the primary constructor; otherwise it calls a cached
 * reflective default-argument constructor. toJson writes all seven properties back under the same
 * names, including StatusCode with its capital letters.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.response.SocketErrorResponse.ErrorResponse
import io.getstream.chat.android.client.api2.model.response.SocketErrorResponse.ErrorResponse.ErrorDetail
import java.lang.reflect.Constructor

internal class SocketErrorResponse_ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    /**
     * The order of these names fixes the indices selectName returns, and both the when branches
     * and the mask bits in fromJson depend on them, so reordering names needs matching edits in
     * both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "StatusCode", "duration",
            "exception_fields", "more_info", "details")

    /**
     * One Int adapter serves both code and StatusCode; the trailing name is used by Moshi only to
     * describe the property in errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Shared by message, duration and more_info.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "exception_fields")

    private val listOfErrorDetailAdapter: JsonAdapter<List<ErrorDetail>> =
        moshi.adapter<List<ErrorDetail>>(Types.newParameterizedType(List::class.java,
            ErrorDetail::class.java), emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<ErrorResponse>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("SocketErrorResponse.ErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorResponse {
        // The Ints start at 0 only as placeholders; if the key is absent, the mask bit stays set
        // and the constructor uses the declared default instead.
        var code: Int? = 0
        var message: String? = null
        var statusCode: Int? = 0
        var duration: String? = null
        var exception_fields: Map<String, String>? = null
        var more_info: String? = null
        var details: List<ErrorDetail>? = null
        // Bit i stays set until the property at options index i is read; for example, reading only
        // code clears 0x1 and leaves mask0 = 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra fields in the payload do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of counting as missing; a repeated key
                    // overwrites the earlier value.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StatusCode",
                        "StatusCode", reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    exception_fields = mapOfStringStringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("exception_fields", "exception_fields", reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    more_info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more_info",
                        "more_info", reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    details = listOfErrorDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                        "details", reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, meaning every property was present, so
        // the non-null assertions below cannot fail and no reflection is needed.
        return if (mask0 == 0xffffff80.toInt()) {
            ErrorResponse(
                code = code!!,
                message = message!!,
                StatusCode = statusCode!!,
                duration = duration!!,
                exception_fields = exception_fields!!,
                more_info = more_info!!,
                details = details!!
            )
        } else {
            // Kotlin's default-argument constructor takes the seven values, the mask and a marker,
            // and each set bit tells it to use the default for that parameter, so the nulls passed
            // for absent properties are ignored. For example, with only code and message read,
            // mask0 is 0xfffffffc and StatusCode onward take their defaults.
            val localConstructor: Constructor<ErrorResponse> = constructorRef ?:
                ErrorResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Map::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                constructorRef = this
            }
            localConstructor.newInstance(
                code,
                message,
                statusCode,
                duration,
                exception_fields,
                more_info,
                details,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ErrorResponse?) {
        // Null input is rejected; callers that need to write nulls wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written in options order, and none is skipped even when it holds its
        // default.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("StatusCode")
        intAdapter.toJson(writer, value_.StatusCode)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("exception_fields")
        mapOfStringStringAdapter.toJson(writer, value_.exception_fields)
        writer.name("more_info")
        stringAdapter.toJson(writer, value_.more_info)
        writer.name("details")
        listOfErrorDetailAdapter.toJson(writer, value_.details)
        writer.endObject()
    }
}
