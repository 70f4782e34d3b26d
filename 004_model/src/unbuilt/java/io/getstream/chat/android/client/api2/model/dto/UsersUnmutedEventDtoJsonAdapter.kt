/*
 * Reads and writes UsersUnmutedEventDto as a JSON object with type, created_at, user and
 * target_users. Each field delegates to a Moshi adapter resolved when this adapter is constructed,
 * and the list field uses a parameterized List of DownstreamUserDto. Parsing accepts keys in any
 * order and ignores unknown ones. Every field is required, and a missing or null field raises an
 * error instead of producing a partial DTO.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UsersUnmutedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsersUnmutedEventDto>() {
    /**
     * Positions here are the indices returned by selectName, so they must stay aligned with the
     * branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "created_at", "user", "target_users"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * The parameterized type keeps DownstreamUserDto as the element type, so each array entry is
     * read through that DTO's adapter.
     */
    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DownstreamUserDto::class.java
            ), emptySet(), "target_users"
        )

    override fun toString(): String {
        // 42 matches the result exactly: 21 characters of prefix, 20 of class name and the closing
        // parenthesis.
        val sb = StringBuilder(42)
        sb.append("GeneratedJsonAdapter(").append("UsersUnmutedEventDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UsersUnmutedEventDto {
        var type: String? = null
        var createdAt: Date? = null
        var user: DownstreamUserDto? = null
        var targetUsers: List<DownstreamUserDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised keys return -1 and are skipped with their values. If a key appears
            // twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> createdAt = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                // A null target_users value throws immediately, while an empty array yields an
                // empty list and passes.
                3 -> targetUsers = listOfDownstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target_users", "target_users", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty throws for the
        // first such field in the order listed.
        return UsersUnmutedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty(
                "created_at",
                "created_at",
                reader
            ),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            target_users = targetUsers ?: throw Util.missingProperty(
                "target_users",
                "target_users",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: UsersUnmutedEventDto?) {
        if (value == null) {
            // Writing a null DTO directly throws, and callers needing null output wrap this
            // adapter with nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("type")
            stringAdapter.toJson(writer, value.type)
            name("created_at")
            dateAdapter.toJson(writer, value.created_at)
            name("user")
            downstreamUserDtoAdapter.toJson(writer, value.user)
            name("target_users")
            listOfDownstreamUserDtoAdapter.toJson(writer, value.target_users)
            endObject()
        }
    }
}
