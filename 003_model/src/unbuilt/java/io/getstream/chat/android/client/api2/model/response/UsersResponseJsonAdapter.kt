/*
 * Converts UsersResponse to and from a JSON object whose only known key, users, holds an array of
 * user objects. A list adapter is built once from the Moshi instance. fromJson skips unknown keys,
 * keeps the last users array and fails if none was present. toJson writes users through the same
 * list adapter.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

internal class UsersResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("users")

    /**
     * Built from List<DownstreamUserDto> so that Moshi supplies a list adapter. That adapter
     * decodes each array element with the user adapter and keeps the array order.
     */
    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DownstreamUserDto::class.java),
            emptySet(),
            "users",
        )

    override fun toString(): String = "GeneratedJsonAdapter(UsersResponse)"

    /**
     * An empty users array gives an empty list and succeeds. A missing or null users value throws,
     * and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): UsersResponse {
        var users: List<DownstreamUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    users =
                        listOfDownstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("users", "users", reader)
            }
        }
        reader.endObject()
        return UsersResponse(
            users = users ?: throw Util.missingProperty("users", "users", reader),
        )
    }

    /**
     * A null value is rejected with an exception; JSON null is not written.
     */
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
