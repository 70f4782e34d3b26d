/*
 * Converts UpdateUsersResponse to and from a JSON object whose required "users" key holds an
 * object that maps string keys to DownstreamUserDto values. The map adapter is built from a
 * parameterized Map type, so Moshi hands each value to whatever DownstreamUserDto adapter it
 * holds. fromJson skips unknown keys and throws on a null or absent "users". toJson writes the map
 * back under the same key.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

internal class UpdateUsersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUsersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * Types.newParameterizedType keeps the String and DownstreamUserDto type arguments that
     * Map::class.java alone would lose.
     */
    private val mapOfStringDownstreamUserDtoAdapter: JsonAdapter<Map<String, DownstreamUserDto>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, DownstreamUserDto::class.java), emptySet(), "users")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UpdateUsersResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateUsersResponse {
        var users: Map<String, DownstreamUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON object yields an empty map and passes; only null fails here.
                0 -> users = mapOfStringDownstreamUserDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateUsersResponse(
                users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateUsersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        mapOfStringDownstreamUserDtoAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
