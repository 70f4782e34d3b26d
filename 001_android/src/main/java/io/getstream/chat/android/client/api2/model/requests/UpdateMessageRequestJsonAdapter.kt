/*
 * Converts UpdateMessageRequest to and from JSON with Moshi. fromJson matches each known name by
 * index and records in a bitmask which defaulted fields appeared. It then builds the object either
 * directly or through a reflectively found defaults constructor, cached in constructorRef. toJson
 * writes all three fields every time.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto
import java.lang.reflect.Constructor

internal class UpdateMessageRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMessageRequest>() {
    /**
     * Name order fixes the indexes selectName returns: message is 0, skip_enrich_url is 1,
     * skip_push is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "skip_enrich_url",
        "skip_push")

    private val upstreamMessageDtoAdapter: JsonAdapter<UpstreamMessageDto> =
        moshi.adapter(UpstreamMessageDto::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "skip_enrich_url")

    @Volatile
    private var constructorRef: Constructor<UpdateMessageRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("UpdateMessageRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateMessageRequest {
        var message: UpstreamMessageDto? = null
        var skip_enrich_url: Boolean = false
        var skip_push: Boolean = false
        // Starts with every bit set. Bit 1 clears when skip_enrich_url is read and bit 2 when
        // skip_push is read, so a set bit means that parameter keeps its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // message has no default, so an explicit JSON null fails here, before the
                // missing-property check further down.
                0 -> message = upstreamMessageDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("message", "message", reader)
                1 -> {
                    skip_enrich_url = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("skip_enrich_url", "skip_enrich_url", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    skip_push = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("skip_push", "skip_push", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both flags were present. JSON
        // holding only message leaves mask0 at -1 and takes the reflective path.
        if (mask0 == 0xfffffff9.toInt()) {
            return UpdateMessageRequest(
                message = message ?: throw Util.missingProperty("message", "message", reader),
                skip_enrich_url,
                skip_push,
            )
        } else {
            // Takes the three values plus an int mask and a marker parameter; Kotlin applies the
            // declared defaults to arguments whose mask bit is set.
            val localConstructor: Constructor<UpdateMessageRequest> =
                this.constructorRef ?:
                    UpdateMessageRequest::class.java.getDeclaredConstructor(UpstreamMessageDto::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                     Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                message ?: throw Util.missingProperty("message", "message", reader),
                skip_enrich_url,
                skip_push,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMessageRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields equal to their defaults are still written, so output always contains all three
        // names.
        writer.beginObject()
        writer.name("message")
        upstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("skip_enrich_url")
        booleanAdapter.toJson(writer, value_.skip_enrich_url)
        writer.name("skip_push")
        booleanAdapter.toJson(writer, value_.skip_push)
        writer.endObject()
    }
}
