/*
 * Converts PartialUpdateUsersRequest to and from a JSON object with a single "users" array,
 * handing each element to the PartialUpdateUserDto adapter obtained from the Moshi instance.
 * Reading stores the list in a local while scanning keys and builds the request only after the
 * object closes, so a missing or null users value fails with a JsonDataException instead of
 * producing a partial object.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.PartialUpdateUserDto

internal class PartialUpdateUsersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PartialUpdateUsersRequest>() {
    /**
     * selectName returns 0 for "users" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    private val listOfPartialUpdateUserDtoAdapter: JsonAdapter<List<PartialUpdateUserDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PartialUpdateUserDto::class.java),
            emptySet<Annotation>(), "users"
        )

    /**
     * 47 is the exact length of the result: 21 characters for the prefix, 25 for the class name
     * and 1 for the closing bracket.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PartialUpdateUsersRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PartialUpdateUsersRequest {
        var users: List<PartialUpdateUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> users = listOfPartialUpdateUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "users",
                    "users",
                    reader
                )
                -1 -> {
                    // Unknown keys and their values are dropped, so extra server fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "users" appears twice, the last value wins because each pass overwrites the local.
        return PartialUpdateUsersRequest(
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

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
