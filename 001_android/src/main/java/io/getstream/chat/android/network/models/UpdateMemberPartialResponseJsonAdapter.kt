/*
 * Moshi adapter that maps UpdateMemberPartialResponse to and from a JSON object with a required
 * "duration" string and an optional "channel_member" object. Reading skips unknown keys, fills
 * locals per key, and then checks that duration was supplied before building the object. Only
 * channel_member has a default, so only its presence is tracked in the mask. When it is missing,
 * construction goes through a reflected defaults constructor that is cached in constructorRef.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateMemberPartialResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<UpdateMemberPartialResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "channel_member")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "duration")

    private val nullableChannelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse?> =
            moshi.adapter(ChannelMemberResponse::class.java, emptySet(), "channelMember")

    /**
     * Caches the constructor lookup across calls; concurrent first calls each store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateMemberPartialResponse>? = null

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateMemberPartialResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateMemberPartialResponse {
        var duration: String? = null
        var channelMember: ChannelMemberResponse? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // duration
                0 -> {
                    // An explicit JSON null for duration fails here, while a missing key fails
                    // later in either construction branch.
                    duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "duration", "duration", reader)
                }
                // channelMember
                1 -> {
                    channelMember = nullableChannelMemberResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd means only bit 1 was cleared, so channel_member appeared; bit 0 is never
        // cleared because duration has no default.
        if (mask0 == 0xfffffffd.toInt()) {
            return UpdateMemberPartialResponse(
                    duration =
                            duration ?: throw Util.missingProperty("duration", "duration", reader),
                    channelMember = channelMember)
        } else {
            // Reached when channel_member is absent. The mask stays -1, and its set bit 1 makes
            // channelMember take its default, null.
            val localConstructor: Constructor<UpdateMemberPartialResponse> =
                    this.constructorRef ?:
                    UpdateMemberPartialResponse::class.java.getDeclaredConstructor(String::class.java,
                            ChannelMemberResponse::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(duration ?: throw Util.missingProperty("duration",
                    "duration", reader), channelMember, mask0, null)
        }
    }

    /**
     * Writes both keys in fixed order, and channelMember's null value is passed straight to its
     * delegate adapter.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateMemberPartialResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("channel_member")
        nullableChannelMemberResponseAdapter.toJson(writer, value_.channelMember)
        writer.endObject()
    }
}
