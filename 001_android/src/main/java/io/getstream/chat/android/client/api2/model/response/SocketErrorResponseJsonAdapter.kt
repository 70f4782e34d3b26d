/*
 * Converts SocketErrorResponse to and from a JSON object with one optional key, "error", whose
 * value may be null. Reading records in a bit mask whether the key was seen. If it was, the normal
 * constructor is called. If not, a reflected constructor receives the mask so that the class's own
 * default for error applies.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SocketErrorResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SocketErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val nullableErrorResponseAdapter: JsonAdapter<SocketErrorResponse.ErrorResponse?> =
            moshi.adapter<SocketErrorResponse.ErrorResponse?>(
            SocketErrorResponse.ErrorResponse::class.java, emptySet(), "error")

    /**
     * Holds the reflected defaults constructor, looked up on first need and then reused;
     * concurrent first calls may each look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<SocketErrorResponse>? = null

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("SocketErrorResponse").append(')') }

    public override fun fromJson(reader: JsonReader): SocketErrorResponse {
        var error: SocketErrorResponse.ErrorResponse? = null
        // A set bit 0 means "error" was not seen; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    error = nullableErrorResponseAdapter.fromJson(reader)
                    // Clearing bit 0 records the key even for an explicit null, so {"error": null}
                    // yields null rather than the default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object containing "error" leaves mask0 at 0xfffffffe and takes this
        // direct path, while {} keeps -1 and falls through.
        if (mask0 == 0xfffffffe.toInt()) {
            return SocketErrorResponse(
                error = error
            )
        }
         val localConstructor =this.constructorRef ?: SocketErrorResponse::class.java.getDeclaredConstructor(
                 SocketErrorResponse.ErrorResponse::class.java,
                 Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                         this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with their defaults, and the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(error, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value_: SocketErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableErrorResponseAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
