/*
 * Serializes PartialUpdateUsersRequest as a JSON object whose single required "users" key holds a
 * list of PartialUpdateUserDto. The list is read and written by a parameterized List adapter from
 * Moshi, which delegates each element to the element type's adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.PartialUpdateUserDto

public class PartialUpdateUsersRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartialUpdateUsersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * The List type is built at runtime with Types so that Moshi resolves an adapter for the
     * element type.
     */
    private val listOfPartialUpdateUserDtoAdapter: JsonAdapter<List<PartialUpdateUserDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PartialUpdateUserDto::class.java),
            emptySet(), "users")

    /**
     * 47 is 21 characters of prefix, 25 for "PartialUpdateUsersRequest" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("PartialUpdateUsersRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): PartialUpdateUsersRequest {
        var users: List<PartialUpdateUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list is rejected, though an empty array is accepted and gives an
                // empty list.
                0 -> users = listOfPartialUpdateUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users",
                        "users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped entirely, name and value together.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence of "users" is only detected after the object ends, and it throws rather than
        // defaulting to an empty list.
        return PartialUpdateUsersRequest(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    /**
     * Like the other request adapters here, a null request throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: PartialUpdateUsersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        listOfPartialUpdateUserDtoAdapter.toJson(writer, value_.users)
        writer.endObject()
    }
}
