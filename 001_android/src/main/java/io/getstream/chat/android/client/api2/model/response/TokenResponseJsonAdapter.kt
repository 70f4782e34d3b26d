/*
 * Converts TokenResponse to and from a JSON object with two required keys, "user" and
 * "access_token". fromJson walks the object once, matches each key against the options table and
 * hands the value to a delegate adapter taken from the given Moshi. An explicit null is rejected
 * at once, unknown keys are skipped, and an absent key fails only after the whole object is read.
 * toJson writes both keys in a fixed order through the same delegates.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

internal class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
    /**
     * The index order here matches the branch numbers in fromJson: 0 is "user" and 1 is
     * "access_token".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "access_token")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(),
        "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "access_token")

    /**
     * Capacity 35 is the exact result length: 21 characters for the prefix, 13 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("TokenResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): TokenResponse {
        var user: DownstreamUserDto? = null
        var access_token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence in the
                // object wins.
                0 -> user = downstreamUserDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("user", "user", reader)
                1 -> access_token = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("access_token", "access_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TokenResponse(
                user = user ?: throw Util.missingProperty("user", "user", reader),
                access_token = access_token ?: throw Util.missingProperty("access_token",
                    "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.access_token)
        writer.endObject()
    }
}
