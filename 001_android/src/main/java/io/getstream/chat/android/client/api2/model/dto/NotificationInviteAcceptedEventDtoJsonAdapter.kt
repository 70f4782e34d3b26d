/*
 * Reads and writes the JSON object of an invite-accepted notification as
 * NotificationInviteAcceptedEventDto using Moshi. fromJson matches keys against a fixed table of
 * eight names and decodes each value with an adapter looked up once from the Moshi instance. It
 * builds the DTO only after the object closes with all eight keys present and non-null. toJson
 * emits the same eight keys in table order through the same adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class NotificationInviteAcceptedEventDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<NotificationInviteAcceptedEventDto>() {
    /**
     * Positions here are the indices selectName returns, so this order must match branches 0 to 7
     * in fromJson; reordering one without the other stores values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
            "channel_type", "channel_id", "user", "member", "channel")

    /**
     * One String adapter serves type, cid, channel_type and channel_id; the "type" argument is
     * only the field name Moshi reports if no adapter can be found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
            moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter<DownstreamUserDto>(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
            moshi.adapter<DownstreamMemberDto>(DownstreamMemberDto::class.java, emptySet(), "member")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter<DownstreamChannelDto>(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * Capacity 56 equals the length of the finished string (21 + 34 + 1 characters), so the
     * builder never has to grow.
     */
    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NotificationInviteAcceptedEventDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): NotificationInviteAcceptedEventDto {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent.
        var type: String? = null
        var created_at: ExactDate? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var user: DownstreamUserDto? = null
        var member: DownstreamMemberDto? = null
        var channel: DownstreamChannelDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any name not listed; a key
            // that appears twice is decoded twice and the later value wins.
            when (reader.selectName(options)) {
                // An explicit JSON null, e.g. "type": null, throws here instead of being treated
                // as a missing key.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("created_at", "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
                        "channel_type", reader)
                4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                        "channel_id", reader)
                5 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                        "user", reader)
                6 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
                        "member", reader)
                7 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                        "channel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its whole value, nested objects included, must both be consumed
                    // so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen fails here: an object lacking "member" is read to its end, then
        // missingProperty for "member" throws.
        return NotificationInviteAcceptedEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
                channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader),
                member = member ?: throw Util.missingProperty("member", "member", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    /**
     * Accepts only a non-null DTO; a null value throws instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: NotificationInviteAcceptedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written in the same order as options, each through the adapter that
        // reads it.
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
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
