/*
 * Converts BannedUserResponse to and from JSON with Moshi, one field at a time. The constructor
 * asks the given Moshi for one delegate adapter per field type. fromJson matches each key against
 * options by index, hands the value to that field's delegate, and builds the response only after
 * the whole object is read. toJson writes the same seven keys in a fixed order. Both directions
 * use the same delegates, and created_at and expires share one Date adapter.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import java.util.Date

class BannedUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BannedUserResponse>() {
    /**
     * selectName returns the position of the matched name in this list, and the when branches in
     * fromJson depend on that position. Reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "banned_by", "channel", "created_at", "expires", "shadow",
            "reason")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    /**
     * The type is the same DownstreamUserDto as the user adapter, but it is declared nullable, so
     * banned_by may hold null without the throw that user gets.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "banned_by")

    private val nullableDownstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto?> =
        moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "shadow")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "reason")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("BannedUserResponse").append(')')
        }

    /**
     * Each field starts as null so that a key that never appears can be detected after the loop.
     * If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BannedUserResponse {
        var user: DownstreamUserDto? = null
        var banned_by: DownstreamUserDto? = null
        var channel: DownstreamChannelDto? = null
        var created_at: Date? = null
        var expires: Date? = null
        var shadow: Boolean? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for user fails here with unexpectedNull. A user key that is missing
                // altogether is caught later, by missingProperty.
                0 -> user =
                    downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user",
                        reader)
                1 -> banned_by = nullableDownstreamUserDtoAdapter.fromJson(reader)
                2 -> channel = nullableDownstreamChannelDtoAdapter.fromJson(reader)
                3 -> created_at = nullableDateAdapter.fromJson(reader)
                4 -> expires = nullableDateAdapter.fromJson(reader)
                5 -> shadow =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadow", "shadow",
                        reader)
                6 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after endObject. So an object that has a valid user but
        // no shadow key still reads to the end and then throws missingProperty for shadow.
        return BannedUserResponse(
            user = user ?: throw Util.missingProperty("user", "user", reader),
            banned_by = banned_by,
            channel = channel,
            created_at = created_at,
            expires = expires,
            shadow = shadow ?: throw Util.missingProperty("shadow", "shadow", reader),
            reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, value: BannedUserResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("banned_by")
        nullableDownstreamUserDtoAdapter.toJson(writer, value.banned_by)
        writer.name("channel")
        nullableDownstreamChannelDtoAdapter.toJson(writer, value.channel)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.created_at)
        writer.name("expires")
        nullableDateAdapter.toJson(writer, value.expires)
        writer.name("shadow")
        booleanAdapter.toJson(writer, value.shadow)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value.reason)
        writer.endObject()
    }
}
