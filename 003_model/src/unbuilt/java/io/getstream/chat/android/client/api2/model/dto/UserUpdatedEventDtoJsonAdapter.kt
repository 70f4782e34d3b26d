/*
 * Converts JSON objects to UserUpdatedEventDto and back with Moshi. fromJson matches keys against
 * a three-entry options table and sends each value to a String, ExactDate or DownstreamUserDto
 * adapter built once from the Moshi instance. It then calls the constructor directly, because no
 * field has a default. toJson writes the same three keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class UserUpdatedEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserUpdatedEventDto>() {
    /**
     * The capacity of 41 is the exact result length: a 21-character prefix, the 19-character class
     * name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserUpdatedEventDto").append(')')
    }

    /**
     * The order must match branches 0 to 2 in fromJson, since selectName returns the position in
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
            moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    @Suppress("ReplaceNotNullAssertionWithElvisReturn", "Unchecked")
    public override fun fromJson(reader: JsonReader): UserUpdatedEventDto = reader.run {
        var type: String? = null
        var created_at: ExactDate? = null
        var user: DownstreamUserDto? = null
        beginObject()
        // A repeated key keeps its last value. Unknown keys are skipped, and an explicit null for
        // a known key throws unexpectedNull.
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type",
                            "type", this)
                }
                1 -> {
                    created_at = exactDateAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "created_at", "created_at", this)
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "user", "user", this)
                }
            }
        }
        endObject()
        // All three fields are required, so if any of them is absent after the loop,
        // missingProperty throws.
        return UserUpdatedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", this),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                        this),
                user = user ?: throw Util.missingProperty("user", "user", this)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UserUpdatedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three fields are always written, with no null checks, because a non-null value_
        // holds non-null properties.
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
