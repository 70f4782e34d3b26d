/*
 * Converts UpdateUsersRequest to and from a JSON object whose only known key is users, a map from
 * string keys to UpstreamUserDto. The map adapter is fetched once from Moshi for the parameterized
 * Map type. fromJson skips any other key and requires users to be present and non-null, and toJson
 * writes only that key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamUserDto

class UpdateUsersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateUsersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * The key and value types are passed through Types.newParameterizedType because
     * Map::class.java alone carries no generic arguments at runtime.
     */
    private val mapOfStringUpstreamUserDtoAdapter: JsonAdapter<Map<String, UpstreamUserDto>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java,
                String::class.java, UpstreamUserDto::class.java), emptySet(), "users")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("UpdateUsersRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): UpdateUsersRequest {
        var users: Map<String, UpstreamUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> users =
                    mapOfStringUpstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {} arrives here with users still null and fails with missingProperty. A
        // users value that is an empty map is accepted.
        return UpdateUsersRequest(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateUsersRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        mapOfStringUpstreamUserDtoAdapter.toJson(writer, value.users)
        writer.endObject()
    }
}
