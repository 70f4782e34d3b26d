/*
 * Maps GuestUserRequest to and from a JSON object holding a single "user" key whose value is a
 * nested object. The nested object is handled by the GuestUser adapter that Moshi supplies at
 * construction, so this class only wraps and unwraps it. Reading skips any other key and fails if
 * "user" is absent or null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [GuestUserRequest].
 */
internal class GuestUserRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuestUserRequest>() {

    /**
     * Single-key table: selectName yields 0 for "user" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user")

    private val guestUserAdapter: JsonAdapter<GuestUserRequest.GuestUser> = moshi.adapter(
        GuestUserRequest.GuestUser::class.java,
        emptySet(),
        "user",
    )

    /**
     * 38 = 21 characters for the prefix, 16 for "GuestUserRequest" and 1 for the bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GuestUserRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GuestUserRequest {
        var user: GuestUserRequest.GuestUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // The nested adapter consumes the whole user object before the loop moves to the
                // next key.
                0 -> user = this.guestUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is still unconsumed after -1, so both skips are needed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // user is the only field, and it is required; an object with no "user" key throws
        // missingProperty.
        return GuestUserRequest(
            user = user ?: throw Util.missingProperty("user", "user", reader),
        )
    }

    /**
     * Writes {"user": ...} and delegates the nested object to the GuestUser adapter.
     */
    override fun toJson(writer: JsonWriter, value_: GuestUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        this.guestUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
