/*
 * Converts UsersResponse to and from a JSON object whose required "users" key holds an array of
 * DownstreamUserDto. fromJson parses that array through a list adapter built by the given Moshi,
 * ignores other keys and throws if "users" is null or absent. toJson writes the list under
 * "users".
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

internal class UsersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UsersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * The parameterized List type carries the element type, so each array entry is parsed as a
     * DownstreamUserDto.
     */
    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamUserDto::class.java), emptySet(),
        "users")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UsersResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UsersResponse {
        var users: List<DownstreamUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"users": []} gives an empty list, while {"users": null} throws
                // here and {} throws at the missingProperty check after endObject.
                0 -> users = listOfDownstreamUserDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UsersResponse(
                users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfDownstreamUserDtoAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
