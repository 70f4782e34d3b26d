/*
 * Converts SocketErrorResponse.ErrorResponse to and from JSON with Moshi. Each field is handled by
 * a child adapter that the Moshi instance supplies at construction. fromJson walks the object
 * once, stores each recognised key by its index in options, and clears a bit in a mask for it.
 * When every key was seen it calls the constructor directly. Otherwise it passes the mask to the
 * Kotlin default-argument constructor, found by reflection and cached in constructorRef, so absent
 * fields take their declared defaults. toJson always writes all seven keys in the same order.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocketErrorResponse_ErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocketErrorResponse.ErrorResponse>() {
    /**
     * The order of these keys fixes the indices that selectName returns, and the when branches and
     * mask bits in fromJson rely on those indices; note the capitalised StatusCode key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "StatusCode",
            "duration", "exception_fields", "more_info", "details")

    /**
     * code and StatusCode share this one Int adapter, and message, duration and more_info share
     * the one String adapter below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "message")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "exception_fields")

    private val listOfErrorDetailAdapter: JsonAdapter<List<SocketErrorResponse.ErrorResponse.ErrorDetail>> =
            moshi.adapter<List<SocketErrorResponse.ErrorResponse.ErrorDetail>>(Types.newParameterizedType(List::class.java,
            SocketErrorResponse.ErrorResponse.ErrorDetail::class.java), emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<SocketErrorResponse.ErrorResponse>? = null

    override fun toString(): String {
        // Capacity 55 is exact: 21 characters of prefix, 33 of the type name and one closing
        // parenthesis.
        val sb = StringBuilder(55)
        sb.append("GeneratedJsonAdapter(").append("SocketErrorResponse.ErrorResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SocketErrorResponse.ErrorResponse {
        // The primitive ints start at 0 as placeholders; the real value comes from JSON or, if the
        // key is absent, from the constructor default chosen through the mask.
        var code: Int = 0
        var message: String? = null
        var statusCode: Int = 0
        var duration: String? = null
        var exceptionFields: Map<String, String>? = null
        var more_info: String? = null
        var details: List<SocketErrorResponse.ErrorResponse.ErrorDetail>? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to constructor defaults
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null for any field
            // throws instead of falling back to a default.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)

                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)

                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("StatusCode",
                            "StatusCode", reader)

                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                            "duration", reader)

                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    exceptionFields = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exception_fields",
                            "exception_fields", reader)

                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    more_info = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("more_info",
                            "more_info", reader)

                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    details = listOfErrorDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
                            "details", reader)

                    mask0 = mask0 and (64.inv())
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields
                    // from the server never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits of -1 leaves -128, which means every key was present and the
        // non-null assertions below hold; if only details is missing, bit 64 stays set, mask0 is
        // -64 and the reflective path is taken.
        if (mask0 == -128) {
            return SocketErrorResponse.ErrorResponse(
                code = code,
                message = message!!,
                StatusCode = statusCode,
                duration = duration!!,
                exception_fields = exceptionFields!!,
                more_info = more_info!!,
                details = details!!
            )
        } else {
            // The synthetic constructor takes the seven properties, then the int mask that tells
            // Kotlin which parameters to replace with defaults, then a marker parameter that
            // receives null.
            val localConstructor: Constructor<SocketErrorResponse.ErrorResponse> = this.constructorRef ?:
                    SocketErrorResponse.ErrorResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Map::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            return localConstructor.newInstance(
                code,
                message,
                statusCode,
                duration,
                exceptionFields,
                more_info,
                details,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property with no omission of defaults; to serialise a null value, wrap this
     * adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: SocketErrorResponse.ErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
