/*
 * Converts UpdateUsersResponse to and from a JSON object whose only known key, users, holds an
 * object of string-keyed user entries. A map adapter is built once from the Moshi instance for the
 * parameterized map type. Both directions pass the whole users value through that adapter.
 * fromJson skips other keys and keeps the last users value, and toJson writes the single key.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

internal class UpdateUsersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateUsersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * The parameterized Map<String, DownstreamUserDto> type lets Moshi supply a map adapter that
     * decodes each entry value with the user adapter.
     */
    private val mapOfStringDownstreamUserDtoAdapter:
        JsonAdapter<Map<String, DownstreamUserDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                DownstreamUserDto::class.java,
            ),
            emptySet(),
            "users",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UpdateUsersResponse)"

    /**
     * Only the users key is read. A users object with no entries still succeeds with an empty map,
     * but an absent or null users value throws.
     */
    override fun fromJson(reader: JsonReader): UpdateUsersResponse {
        var users: Map<String, DownstreamUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    users =
                        mapOfStringDownstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("users", "users", reader)
            }
        }
        reader.endObject()
        return UpdateUsersResponse(
            users = users ?: throw Util.missingProperty("users", "users", reader),
        )
    }

    /**
     * A null value is rejected with an exception; JSON null is not written.
     */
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
