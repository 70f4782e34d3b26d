/*
 * Converts RejectInviteRequest to and from a JSON object whose only field is the boolean
 * "reject_invite". fromJson walks the object's names, skipping unknown ones, and uses a bitmask to
 * record whether the field appeared. If it did, the primary constructor is called directly.
 * Otherwise the adapter reflectively looks up a constructor that takes the value, the mask and a
 * marker, so Kotlin fills in the class's own default. That constructor is cached in a volatile
 * field. toJson always writes the field and throws on a null request.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class RejectInviteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RejectInviteRequest>() {
    /**
     * Index 0 matches "reject_invite"; selectName returns -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reject_invite")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "reject_invite")

    /**
     * Caches the reflective default-args constructor; a race between threads only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RejectInviteRequest>? = null

    override fun toString(): String {
        val builder = StringBuilder(41)
        return builder
                .append("GeneratedJsonAdapter(").append("RejectInviteRequest").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): RejectInviteRequest {
        // The false here is a placeholder: when the field is absent, the set mask bit makes the
        // default-args constructor ignore it.
        var reject_invite: Boolean? = false
        // Bit 0 is cleared once "reject_invite" has been read; otherwise the default-args constructor is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reject_invite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reject_invite",
                            "reject_invite", reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe is -1 with only bit 0 cleared, e.g. {"reject_invite":true} leaves mask -2 and
        // takes the primary constructor.
        return if (mask0 == 0xfffffffe.toInt()) {
            RejectInviteRequest(reject_invite!!)
        } else {
            val localConstructorRef = constructorRef
            val constructor: Constructor<RejectInviteRequest> = localConstructorRef
                    ?: RejectInviteRequest::class.java.getDeclaredConstructor(Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // The mask still has bit 0 set here, which tells the constructor to substitute the
            // parameter's default.
            constructor.newInstance(reject_invite, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RejectInviteRequest?) {
        if (value_ == null) {
            // Null requests are rejected; callers needing them must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reject_invite")
        booleanAdapter.toJson(writer, value_.reject_invite)
        writer.endObject()
    }
}
