/*
 * Reads and writes GuestUserRequest as a JSON object whose only recognised key is "user", and
 * hands the nested object to the GuestUser adapter taken from Moshi. fromJson skips unknown keys
 * and fails if "user" is null or missing. toJson always writes the single "user" key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GuestUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GuestUserRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user")

    /**
     * Errors thrown while reading the nested object pass out of fromJson unchanged.
     */
    private val guestUserAdapter: JsonAdapter<GuestUserRequest.GuestUser> = moshi.adapter(
        GuestUserRequest.GuestUser::class.java,
        emptySet(),
        "user"
    )

    /**
     * 38 is 21 for "GeneratedJsonAdapter(", 16 for "GuestUserRequest" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("GuestUserRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GuestUserRequest {
        var user: GuestUserRequest.GuestUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> user = guestUserAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "user",
                    "user",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "user" is reported only after endObject, once the object has been fully
        // consumed.
        return GuestUserRequest(
            user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GuestUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        guestUserAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
