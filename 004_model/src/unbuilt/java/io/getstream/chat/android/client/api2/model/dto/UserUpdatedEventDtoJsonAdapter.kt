/*
 * Converts JSON objects to and from UserUpdatedEventDto using the keys type, created_at and user.
 * Moshi adapters for each field type are resolved once at construction. fromJson routes each
 * recognised key to its adapter and builds the DTO only after the object closes, while toJson
 * writes the three keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UserUpdatedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserUpdatedEventDto>() {
    /**
     * Key order fixes the indices 0 to 2 that fromJson's when branches match on, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * Capacity 41 is the exact length: the 21-character prefix, 19 for the class name and one for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserUpdatedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserUpdatedEventDto {
        var type: String? = null
        var createdAt: Date? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values. A repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, unlike an absent key, which is only
                    // detected after the loop.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    createdAt =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "created_at",
                            "created_at",
                            reader
                        )
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in argument order, so an empty object reports type first.
        return UserUpdatedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserUpdatedEventDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
