/*
 * Converts the user-updated event between JSON objects and UserUpdatedEventDto, reading and
 * writing type, created_at and user through delegate Moshi adapters created once per instance.
 * Reading matches keys against a fixed options list, skips unknown keys, throws on an explicit
 * JSON null and, after the object closes, throws for any field that never appeared. Since all
 * three fields are required, the constructor is called directly with no default mask.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class UserUpdatedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserUpdatedEventDto>() {
    /**
     * Indices 0, 1 and 2 in this list are the branch values in the when inside fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
            emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    override fun toString(): String {
        // 41 is the length of "GeneratedJsonAdapter(UserUpdatedEventDto)": 21 + 19 + 1.
        val builder = StringBuilder(41)
        builder.append("GeneratedJsonAdapter(").append("UserUpdatedEventDto").append(')')
        return builder.toString()
    }

    override fun fromJson(reader: JsonReader): UserUpdatedEventDto {
        // Null here means the key has not been seen yet; each is checked once the object ends.
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are reported only here, after the loop, because keys may arrive in any
        // order.
        return UserUpdatedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserUpdatedEventDto?) {
        // Throws instead of emitting null; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
