/*
 * Converts NotificationInvitedEventDto to and from a JSON object with Moshi. Sub-adapters are
 * built once from the Moshi instance and used by both directions; one string adapter serves all
 * four string fields. fromJson matches each key against a fixed name table, decodes the value into
 * a nullable local, and builds the DTO only after the object ends, when required fields are
 * checked. toJson writes all seven fields in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for [NotificationInvitedEventDto].
 **/
internal class NotificationInvitedEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationInvitedEventDto>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so reordering this list would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "cid",
        "channel_type",
        "channel_id",
        "user",
        "member"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "type"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(),
        "created_at"
    )

    /**
     * The user field is the only one whose decoded value is kept without a null check, so a JSON
     * null or a missing "user" key leaves it null.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter(
            DownstreamUserDto::class.java, emptySet(),
            "user"
        )

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> = moshi.adapter(
        DownstreamMemberDto::class.java, emptySet(),
        "member"
    )

    /**
     * The capacity 49 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 27
     * for the class name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("NotificationInvitedEventDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationInvitedEventDto {
        // The locals start as null so that a key that never appears can be told apart from one
        // that was read; the check happens when the DTO is built.
        var type: String? = null
        var created_at: Date? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var member: DownstreamMemberDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any key not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // an unexpected extra key is ignored instead of failing the parse.
                    reader.skipValue()
                }

                0 -> {
                    // A required key that is present with a JSON null throws unexpectedNull here.
                    // A key that is absent throws missingProperty only later, at construction.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                1 -> {
                    created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at",
                        "created_at",
                        reader
                    )
                }

                2 -> {
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cid",
                        "cid",
                        reader
                    )
                }

                3 -> {
                    channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_type",
                        "channel_type",
                        reader
                    )
                }

                4 -> {
                    channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_id",
                        "channel_id",
                        reader
                    )
                }

                5 -> {
                    user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                }

                6 -> {
                    member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "member",
                        "member",
                        reader
                    )
                }
            }
        }
        // If a key repeats, its later value overwrites the earlier one, because each branch simply
        // assigns its local.
        reader.endObject()
        // Each required local still null at this point means its key never appeared, so
        // missingProperty names that field. Only user may stay null.
        return NotificationInvitedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty(
                "created_at",
                "created_at",
                reader
            ),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty(
                "channel_type",
                "channel_type",
                reader
            ),
            channel_id = channel_id ?: throw Util.missingProperty(
                "channel_id",
                "channel_id",
                reader
            ),
            user = user,
            member = member ?: throw Util.missingProperty("member", "member", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationInvitedEventDto?) {
        if (value == null) {
            // A null top-level value is rejected here, so callers that need to write null must use
            // a nullSafe wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channel_id)
        writer.name("user")
        // The "user" key is written even when user is null; the null is passed to the user adapter
        // rather than the key being left out.
        nullableDownstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("member")
        downstreamMemberDtoAdapter.toJson(writer, value.member)
        writer.endObject()
    }
}
