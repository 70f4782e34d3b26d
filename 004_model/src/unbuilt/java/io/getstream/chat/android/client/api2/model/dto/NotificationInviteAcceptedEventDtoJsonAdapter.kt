/*
 * Converts between JSON objects and NotificationInviteAcceptedEventDto with Moshi. The constructor
 * gets one adapter per field type from the given Moshi instance. fromJson reads the object's keys
 * one at a time, matches each against a fixed name table, and keeps the values in locals until it
 * builds the DTO. toJson writes the same seven keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class NotificationInviteAcceptedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationInviteAcceptedEventDto>() {
    /**
     * Each name's position here is the case number matched in fromJson, so reordering these
     * strings would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
            "channel_type", "channel_id", "user", "member")

    /**
     * Shared by all four String fields: type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created_at")

    /**
     * This is the only adapter whose result may be null, so a JSON null for user is stored rather
     * than rejected.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
            moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

    /**
     * The text names the DTO type for debug output; 56 is only the starting buffer capacity.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NotificationInviteAcceptedEventDto").append(')')
    }

    /**
     * Required fields sit in nullable locals so that a missing key can be detected after the loop.
     * If a key appears twice, its last value wins.
     */
    public override fun fromJson(reader: JsonReader): NotificationInviteAcceptedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var member: DownstreamMemberDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull; a key
                // that is absent fails later with missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                        "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
                3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
                        "channel_type", reader)
                4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                        "channel_id", reader)
                // There is no null check, so both a JSON null and an absent key leave user as
                // null.
                5 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                6 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
                        "member", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // Skipping the value as well as the name keeps the reader on the next key, so
                  // unknown fields are ignored.
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with every key except member ends the loop with member still
        // null, and the call throws missingProperty for member.
        return NotificationInviteAcceptedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                    reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
                    reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                    reader),
            user = user,
            member = member ?: throw Util.missingProperty("member", "member", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: NotificationInviteAcceptedEventDto?) {
        // A null value is rejected; callers that need null output must wrap this adapter with
        // nullSafe.
        if (value == null) {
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
        nullableDownstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("member")
        downstreamMemberDtoAdapter.toJson(writer, value.member)
        writer.endObject()
    }
}
