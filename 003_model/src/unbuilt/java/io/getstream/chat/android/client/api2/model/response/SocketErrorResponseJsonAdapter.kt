/*
 * Reads and writes SocketErrorResponse with Moshi, passing the nested error object to an
 * ErrorResponse adapter. While reading, fromJson records in a bitmask whether the error key
 * appeared. If it did, the normal constructor is called. Otherwise the Kotlin defaults constructor
 * is found by reflection, so the declared default for error applies. That constructor is cached in
 * a volatile field reused by later calls.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SocketErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SocketErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableErrorResponseAdapter: JsonAdapter<SocketErrorResponse.ErrorResponse?> =
        moshi.adapter(SocketErrorResponse.ErrorResponse::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<SocketErrorResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("SocketErrorResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): SocketErrorResponse {
        var error: SocketErrorResponse.ErrorResponse? = null
        // Starts with all bits set; bit 0 stands for error and is cleared once the key is read,
        // whatever its value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    error = nullableErrorResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
            }
        }
        reader.endObject()
        // Example: with "error" present, mask0 goes from -1 to -2, which equals 0x00000001.inv(),
        // so the plain constructor runs even if the value was JSON null.
        if (mask0 == 0x00000001.inv()) {
            return SocketErrorResponse(
                error = error,
            )
        } else {
            // Absent properties are filled in by the synthetic defaults constructor.
            var constructorRef = constructorRef
            // The reflective lookup runs only while the cache is empty; concurrent first calls may
            // each resolve it, and each stores an equivalent constructor.
            if (constructorRef == null) {
                @Suppress("UNCHECKED_CAST")
                constructorRef = SocketErrorResponse::class.java.getDeclaredConstructor(
                    SocketErrorResponse.ErrorResponse::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            }
            // Example: with "error" absent, mask0 stays -1, so bit 0 is set and the defaults
            // constructor uses the declared default (null); the trailing null fills the marker
            // parameter.
            @Suppress("DEPRECATION")
            return constructorRef!!.newInstance(
                error, mask0, null,
            )
        }
    }

    /**
     * A null top-level value is rejected here, and the error key is always written, even when its
     * value is null.
     */
    override fun toJson(writer: JsonWriter, value_: SocketErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableErrorResponseAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
