/*
 * Converts the JSON object of a user-unmuted event to and from UserUnmutedEventDto with Moshi. The
 * constructor fetches one delegate adapter per field type from the given Moshi, and fromJson and
 * toJson pass each field value to them. Reading matches keys by index against a fixed name table
 * and skips unknown keys. The DTO is built only once the object closes, so all four fields must be
 * present and non-null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UserUnmutedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserUnmutedEventDto>() {
    /**
     * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UserUnmutedEventDto").append(')')
    }

    /**
     * selectName returns the position of a key in this list, so the order here must match the 0 to
     * 3 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
        "target_user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "created_at")

    /**
     * A single adapter serves both user and target_user, since both hold a DownstreamUserDto.
     */
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    public override fun fromJson(reader: JsonReader): UserUnmutedEventDto {
        // Each field starts null, so a value still null after the loop means its key never
        // appeared.
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        var target_user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from options yields -1, and both its name and value are skipped so the
            // reader stays on the next key. If a key repeats, the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here through unexpectedNull, which is separate
                // from a missing key. A missing key is caught only after the loop, by
                // missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("user", "user", reader)
                3 -> target_user = downstreamUserDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("target_user", "target_user", reader)
            }
        }
        reader.endObject()
        return UserUnmutedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            target_user = target_user ?: throw Util.missingProperty("target_user", "target_user",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: UserUnmutedEventDto?): Unit {
        // Null is refused rather than written, because all four keys below are written
        // unconditionally.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each value goes to the
        // adapter for its type.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("target_user")
        downstreamUserDtoAdapter.toJson(writer, value.target_user)
        writer.endObject()
    }
}
