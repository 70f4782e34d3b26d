/*
 * Reads and writes GetBlockedUsersResponse as JSON through Moshi, handing each field value to a
 * per-type adapter. fromJson records in a bit mask whether "blocks" appeared. It then calls the
 * plain constructor, or, when "blocks" is absent, a cached reflective constructor that fills in
 * the empty-list default. toJson writes duration, then blocks.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GetBlockedUsersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetBlockedUsersResponse>() {
    /**
     * selectName maps duration to 0, blocks to 1 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "blocks")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "duration")

    private val listOfBlockedUserResponseAdapter: JsonAdapter<List<BlockedUserResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        BlockedUserResponse::class.java), emptySet(), "blocks")

    /**
     * Looked up on the first response that lacks blocks and reused afterwards; volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<GetBlockedUsersResponse>? = null

    override fun fromJson(reader: JsonReader): GetBlockedUsersResponse {
        var duration: String? = null
        var blocks: List<BlockedUserResponse>? = null
        // Each set bit marks a parameter still left to its default; bit 1 (value 2) stands for
        // blocks, and all bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are dropped, so extra server fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                        "duration", reader)
                }
                1 -> {
                    blocks = listOfBlockedUserResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("blocks", "blocks", reader)
                    // Clears bit 1, so -1 becomes 0xfffffffd, meaning blocks was supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Only when "blocks" was present can the plain constructor run, so blocks is non-null for
        // the cast.
        if (mask0 == 0xfffffffd.toInt()) {
            return GetBlockedUsersResponse(
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                blocks = blocks as List<BlockedUserResponse>
            )
        } else {
            // Kotlin's default-arguments constructor takes the mask as its int parameter; for
            // example, mask -1 still has bit 1 set, so blocks gets emptyList().
            val localConstructor: Constructor<GetBlockedUsersResponse> = this.constructorRef ?:
                    GetBlockedUsersResponse::class.java.getDeclaredConstructor(String::class.java,
                        List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(duration ?: throw Util.missingProperty("duration",
                "duration", reader), blocks, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetBlockedUsersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("blocks")
        listOfBlockedUserResponseAdapter.toJson(writer, value_.blocks)
        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(45)
        stringBuilder.append("GeneratedJsonAdapter(").append("GetBlockedUsersResponse")
            .append(')')
        return stringBuilder.toString()
    }
}
