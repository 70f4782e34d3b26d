/*
 * Converts AcceptInviteRequest to and from a JSON object with the keys user, message and
 * accept_invite. The nested user and message objects go through adapters taken from the Moshi
 * instance, and the flag goes through a boolean adapter. While reading, a bit mask records whether
 * accept_invite appeared. If it did, the constructor is called directly; if not, a constructor
 * that applies the declared default of true is called by reflection. Writing always emits all
 * three keys in the same order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AcceptInviteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AcceptInviteRequest>() {
    /**
     * selectName returns a name's position in this list, so the branches 0, 1 and 2 below must
     * keep the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "message",
            "accept_invite")

    private val acceptInviteUserAdapter: JsonAdapter<AcceptInviteRequest.AcceptInviteUser> =
            moshi.adapter(AcceptInviteRequest.AcceptInviteUser::class.java, emptySet(), "user")

    private val acceptInviteMessageAdapter: JsonAdapter<AcceptInviteRequest.AcceptInviteMessage> =
            moshi.adapter(AcceptInviteRequest.AcceptInviteMessage::class.java, emptySet(), "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "accept_invite")

    @Volatile
    private var constructorRef: Constructor<AcceptInviteRequest>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("AcceptInviteRequest").append(')') }

    override fun fromJson(reader: JsonReader): AcceptInviteRequest {
        var user: AcceptInviteRequest.AcceptInviteUser? = null
        var message: AcceptInviteRequest.AcceptInviteMessage? = null
        var acceptInvite: Boolean = false
        // Each set bit means "use the default" for one parameter; starting at -1 (all bits set)
        // leaves accept_invite defaulted unless it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    user = acceptInviteUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                            reader)
                }
                1 -> {
                    message = acceptInviteMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                2 -> {
                    acceptInvite = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accept_invite",
                            "accept_invite", reader)
                    // Clears bit 2 (value 4), the position of accept_invite, to mark it as
                    // supplied.
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bit 2 cleared equals 0xfffffffb, so a match means accept_invite was present and
        // no default is needed.
        if (mask0 == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return AcceptInviteRequest(
                    user = user ?: throw Util.missingProperty("user", "user", reader),
                    message = message ?: throw Util.missingProperty("message", "message", reader),
                    accept_invite = acceptInvite
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<AcceptInviteRequest> = this.constructorRef ?: AcceptInviteRequest::class.java.getDeclaredConstructor(AcceptInviteRequest.AcceptInviteUser::class.java, AcceptInviteRequest.AcceptInviteMessage::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells this constructor which arguments to replace with defaults: with
            // accept_invite absent, mask0 stays -1, so the placeholder false becomes true. The
            // trailing null fills the marker parameter, and a missing user or message still
            // throws.
            return localConstructor.newInstance(
                    user ?: throw Util.missingProperty("user", "user", reader),
                    message ?: throw Util.missingProperty("message", "message", reader),
                    acceptInvite,
                    mask0,
                    null
            )
        }
    }

    /**
     * Rejects a null value; wrapping the adapter with nullSafe() is needed to write nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, value_: AcceptInviteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        acceptInviteUserAdapter.toJson(writer, value_.user)
        writer.name("message")
        acceptInviteMessageAdapter.toJson(writer, value_.message)
        writer.name("accept_invite")
        booleanAdapter.toJson(writer, value_.accept_invite)
        writer.endObject()
    }
}
