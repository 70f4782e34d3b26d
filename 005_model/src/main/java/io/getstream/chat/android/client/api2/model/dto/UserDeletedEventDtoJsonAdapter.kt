/*
 * Converts UserDeletedEventDto to and from a JSON object with the keys type, created_at and user.
 * Moshi supplies the string, Date and DownstreamUserDto adapters. fromJson collects the values
 * into nullable locals and requires all three keys. toJson writes them back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UserDeletedEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDeletedEventDto>() {
    /**
     * The indexes 0, 1 and 2 returned by selectName map to the branches in fromJson in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * How created_at is parsed and written depends on whichever Date adapter the supplied Moshi
     * instance provides.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * 41 is the exact length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "UserDeletedEventDto" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("UserDeletedEventDto").append(')') }

    override fun fromJson(reader: JsonReader): UserDeletedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, while a missing key fails only after endObject.
                0 -> type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> created_at =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at", reader)
                2 -> user =
                        downstreamUserDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, such as extra event fields, are consumed whole so that parsing
                    // can go on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required. An object without "user" throws even if type and
        // created_at were read.
        return UserDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    /**
     * Rejects a null value, and the keys are always written in the order type, created_at, user.
     */
    override fun toJson(writer: JsonWriter, value_: UserDeletedEventDto?) {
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
        writer.endObject()
    }
}
