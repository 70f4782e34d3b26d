/*
 * Converts TokenResponse to and from a JSON object, with one delegate adapter per field taken from
 * the Moshi instance at construction. Reading walks the object key by key, keeps the last value
 * seen for each known key and skips the rest. It builds the data class only once both fields were
 * found. Writing emits both keys in a fixed order through the same delegates.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

internal class TokenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenResponse>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is user, 1 is access_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user", "access_token")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(
            DownstreamUserDto::class.java,
            emptySet(),
            "user",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "access_token")

    override fun toString(): String = "GeneratedJsonAdapter(TokenResponse)"

    /**
     * Example: {"access_token":"t","user":{...},"x":1} skips x and succeeds. {"user":null} throws
     * at once as an unexpected null. An object that lacks access_token throws only after
     * endObject, as a missing property.
     */
    override fun fromJson(reader: JsonReader): TokenResponse {
        var user: DownstreamUserDto? = null
        var access_token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    user =
                        downstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("user", "user", reader)
                1 ->
                    access_token =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("access_token", "access_token", reader)
            }
        }
        reader.endObject()
        return TokenResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            access_token = access_token
                ?: throw Util.missingProperty("access_token", "access_token", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
        // Null is refused here instead of being written as JSON null, so callers that need null
        // must wrap the adapter with nullSafe().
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
