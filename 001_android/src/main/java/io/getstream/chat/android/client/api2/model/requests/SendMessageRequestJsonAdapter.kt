/*
 * Converts SendMessageRequest to and from JSON with the keys message, skip_push and
 * skip_enrich_url. message is required and is decoded by the UpstreamMessageDto adapter, while the
 * two flags are optional. fromJson records in a bitmask which flags it actually read. When both
 * were read, it calls the ordinary constructor. Otherwise it calls Kotlin's default-argument
 * constructor through reflection, so the class's own defaults fill the absent flags. toJson always
 * writes all three keys.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto
import java.lang.reflect.Constructor

internal class SendMessageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendMessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "skip_push",
        "skip_enrich_url")

    private val upstreamMessageDtoAdapter: JsonAdapter<UpstreamMessageDto> =
        moshi.adapter<UpstreamMessageDto>(UpstreamMessageDto::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "skip_push")

    @Volatile
    private var constructorRef: Constructor<SendMessageRequest>? = null
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun toString(): String {

    return "GeneratedJsonAdapter(" + "SendMessageRequest" + ")"
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override fun fromJson(reader: JsonReader): SendMessageRequest {
        var message: UpstreamMessageDto? = null
        // false is only a placeholder for a flag that was not read; the bitmask, not this value,
        // decides whether it reaches the object.
        var skip_push: Boolean = false
        var skip_enrich_url: Boolean = false
        // mask0 starts with every bit set. Bit 1 stands for skip_push and bit 2 for
        // skip_enrich_url. A bit is cleared when its key is read, and a bit left set means "use
        // the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> message = this.upstreamMessageDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                1 -> {
                    skip_push = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("skip_push", "skip_push", reader)
                    // 0xfffffffd has only bit 1 clear, so the AND marks skip_push as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    skip_enrich_url = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("skip_enrich_url", "skip_enrich_url", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> { // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both flags were read. For example,
        // input with only skip_push leaves mask0 at 0xfffffffd. That fails this test and takes the
        // reflective path with bit 2 still set.
        if (mask0 == 0xfffffff9.toInt()) {
            return SendMessageRequest(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                skip_push = skip_push,
                skip_enrich_url = skip_enrich_url)  } else {
            // The synthetic constructor takes the three values, the mask and a
            // DefaultConstructorMarker. Kotlin substitutes the declared default for each parameter
            // whose mask bit is set.
            val localConstructor: Constructor<SendMessageRequest> = this.constructorRef ?:
            SendMessageRequest::class.java.getDeclaredConstructor(UpstreamMessageDto::class.java,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it  } 
            // message is checked for null in both paths, so a missing message throws
            // missingProperty whatever the mask holds.
            return localConstructor.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                skip_push,
                skip_enrich_url,
                mask0,
                /* DefaultConstructorMarker */ null)  }
    }
    @Suppress("ClassVerificationFailure",
        "SMART_CAST_IMPOSSIBLE")
    override
    fun toJson(writer: JsonWriter, value_: SendMessageRequest?) {
        if (value_ == null)
        { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
        // Both flags are written even when they equal their defaults, so the output always has all
        // three keys.
        writer.beginObject()
        writer.name("message") 
        this.upstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("skip_push") 
        this.booleanAdapter.toJson(writer, value_.skip_push)
        writer.name("skip_enrich_url") 
        this.booleanAdapter.toJson(writer, value_.skip_enrich_url)
        writer.endObject()
    }
}
