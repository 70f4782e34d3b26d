/*
 * Converts NotificationInvitedEventDto to and from JSON objects using Moshi. The child adapters
 * are looked up once from the Moshi instance at construction and reused on every call. fromJson
 * reads keys in any order into nullable locals, matching each name against a fixed options table
 * by index and handing its value to the matching child adapter. It then builds the DTO and throws
 * if any of the seven fields never appeared. toJson writes all seven keys in one fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

class NotificationInvitedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationInvitedEventDto>() {
    /**
     * selectName returns a name's position in this list, so the when branches 0 to 6 must follow
     * the same order; for example, "cid" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "created_at", "cid", "channel_type", "channel_id", "user", "member"
    )

    /**
     * This one String adapter serves type, cid, channel_type and channel_id, even though it was
     * looked up with the property name "type".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
        emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
        moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

    /**
     * The capacity of 49 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 27 for the class name, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NotificationInvitedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationInvitedEventDto {
        // Every local starts as null, so after the loop a field that never arrived can be told
        // apart from one that was read.
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var member: DownstreamMemberDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any field throws at once rather than leaving it unset,
                // and a repeated key overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("created_at",
                    "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
                    "cid",
                    reader)
                3 -> channel_type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channel_type",
                    "channel_type", reader)
                4 -> channel_id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channel_id",
                    "channel_id", reader)
                5 -> user = downstreamUserDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("user",
                        "user", reader)
                6 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("member",
                    "member", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments are checked in the order they are written, so JSON holding only type and
        // cid fails first with a missing created_at.
        return NotificationInvitedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at",
            "created_at", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id",
                "channel_id", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            member = member ?: throw Util.missingProperty("member", "member", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationInvitedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All properties are non-null, so every key is always written, in the same order as the
        // options list.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("member")
        downstreamMemberDtoAdapter.toJson(writer, value_.member)
        writer.endObject()
    }
}
