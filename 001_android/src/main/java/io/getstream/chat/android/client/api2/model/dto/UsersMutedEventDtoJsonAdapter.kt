/*
 * Converts the JSON object of a users-muted event to and from UsersMutedEventDto, with four
 * required keys: type, created_at, user and target_users. Each value is handed to a delegate
 * adapter obtained from the Moshi instance at construction, so the Date and DownstreamUserDto
 * formats follow whatever those adapters do. Reading accepts the keys in any order and skips
 * unknown ones. Writing emits all four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UsersMutedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UsersMutedEventDto>() {
    /**
     * selectName returns a key's index in this list, so this order fixes the numbers matched in
     * fromJson: type is 0, target_users is 3, and anything else is -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "created_at",
            "user",
            "target_users")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamUserDto::class.java),
            emptySet(), "target_users")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("UsersMutedEventDto").append(')') }

    /**
     * If a key appears twice, the later value overwrites the earlier one. An explicit JSON null
     * for any key throws at once via unexpectedNull, rather than falling through to
     * missingProperty.
     */
    public override fun fromJson(reader: JsonReader): UsersMutedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        var target_users: List<DownstreamUserDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                3 -> target_users = listOfDownstreamUserDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("target_users", "target_users", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is checked only after the whole object is read: JSON with type, user and
        // target_users but no created_at fails here, naming created_at.
        return UsersMutedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                target_users = target_users ?: throw Util.missingProperty("target_users", "target_users",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UsersMutedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("target_users")
        listOfDownstreamUserDtoAdapter.toJson(writer, value_.target_users)
        writer.endObject()
    }
}
