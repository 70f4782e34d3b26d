/*
 * Converts UpdateUsersRequest to and from a JSON object with a single "users" key that maps
 * strings to upstream user DTOs. Reading decodes that key through a parameterised Moshi map
 * adapter, skips any other name and value, and constructs the request once the object ends.
 * Writing always emits the map under "users".
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamUserDto

public class UpdateUsersRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUsersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * Each map value is decoded and encoded by whatever adapter the Moshi instance supplies for
     * UpstreamUserDto.
     */
    private val mapOfStringUpstreamUserDtoAdapter: JsonAdapter<Map<String, UpstreamUserDto>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        UpstreamUserDto::class.java), emptySet(), "users")

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpdateUsersRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): UpdateUsersRequest {
        var users: Map<String, UpstreamUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> users = mapOfStringUpstreamUserDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("users", "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves users null and fails here, while an explicit JSON null has already
        // failed when it was read. A repeated key keeps the last value.
        return UpdateUsersRequest(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UpdateUsersRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        mapOfStringUpstreamUserDtoAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
