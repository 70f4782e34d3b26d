/*
 * Converts UpdateMessageRequest to and from JSON with the keys "message" and "skip_enrich_url".
 * Reading decodes each known key through its own adapter, skips unknown ones, and records in a
 * bitmask which defaulted fields were actually seen. When every such field was seen, the primary
 * constructor is called. Otherwise a cached reflective constructor lets Kotlin fill in the omitted
 * default. Writing always emits both keys.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto
import java.lang.reflect.Constructor

public class UpdateMessageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateMessageRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "skip_enrich_url")

    private val upstreamMessageDtoAdapter: JsonAdapter<UpstreamMessageDto> =
        moshi.adapter(UpstreamMessageDto::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "skip_enrich_url")

    /**
     * The constructor is cached lazily on the first read that omits a defaulted field. It is
     * volatile so other threads see the stored constructor, and concurrent first reads at worst
     * each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateMessageRequest>? = null

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateMessageRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpdateMessageRequest {
        var message: UpstreamMessageDto? = null
        var skip_enrich_url: Boolean = false
        // All bits start set. Bit 1 (value 2) stands for skip_enrich_url and is cleared once that
        // key is read, and a bit still set later tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = upstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                }
                1 -> {
                    skip_enrich_url = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip_enrich_url",
                        "skip_enrich_url", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with skip_enrich_url present, -1 and the inverse of 2 gives -3, so no default
        // is needed and the plain constructor runs.
        if (mask0 == -3) {
            return UpdateMessageRequest(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                skip_enrich_url = skip_enrich_url
            )
        }
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            constructorRef =
                UpdateMessageRequest::class.java.getDeclaredConstructor(UpstreamMessageDto::class.java,
                Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        }
        // With mask -1, Kotlin's default-argument constructor ignores the false passed here and
        // applies the declared default, and the trailing null fills the marker parameter.
        return constructorRef.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                skip_enrich_url,
                mask0,
                null
                )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateMessageRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        upstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("skip_enrich_url")
        booleanAdapter.toJson(writer, value_.skip_enrich_url)
        writer.endObject()
    }
}
