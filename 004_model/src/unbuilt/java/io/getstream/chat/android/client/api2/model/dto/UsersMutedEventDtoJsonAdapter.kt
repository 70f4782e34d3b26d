/*
 * Converts JSON objects to and from UsersMutedEventDto, which carries the event type, its
 * created_at date, the acting user and the list of target_users. Adapters for each field type,
 * including a parameterized list of DownstreamUserDto, are resolved once at construction and
 * shared by both directions. fromJson collects fields in any key order and checks presence only
 * after endObject. toJson rejects a null value and emits the four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UsersMutedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UsersMutedEventDto>() {
    /**
     * The when branches in fromJson rely on these positions: type 0, created_at 1, user 2,
     * target_users 3.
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
     * The List<DownstreamUserDto> type is built at runtime, since a plain class literal cannot
     * carry the element type.
     */
    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DownstreamUserDto::class.java
            ), emptySet(), "target_users"
        )

    override fun toString(): String {
        // 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("UsersMutedEventDto").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): UsersMutedEventDto {
        var type: String? = null
        var createdAt: Date? = null
        var user: DownstreamUserDto? = null
        var targetUsers: List<DownstreamUserDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key outside options yields -1, and both its name and its value are skipped, so
            // extra fields do not break parsing.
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
                // A present but null list fails here, while an empty JSON array becomes an empty
                // list and passes.
                3 -> targetUsers = listOfDownstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("target_users", "target_users", reader)
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is read, in the order type, created_at,
        // user, target_users, so the error names the first missing field in that order.
        return UsersMutedEventDto(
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

    override fun toJson(writer: JsonWriter, value: UsersMutedEventDto?) {
        if (value == null) {
            // Nullable values must be written through nullSafe(), which handles null before
            // delegating to this adapter.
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
