/*
 * Converts NotificationRemovedFromChannelEventDto to and from a JSON object with eight keys, using
 * one adapter per value type taken from the Moshi instance at construction. fromJson scans the
 * keys in any order against a fixed options table and stores each value in a nullable local. It
 * builds the DTO only after endObject, so a missing required key is reported only once the whole
 * object has been consumed. Seven keys are required and must not be null; user alone may be absent
 * or null. toJson writes all eight keys in a fixed order and refuses a null DTO.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class NotificationRemovedFromChannelEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationRemovedFromChannelEventDto>() {
    /**
     * This order sets the indices 0 to 7 matched by the when in fromJson, so inserting a key
     * mid-list shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "user",
        "cid",
        "channel_type",
        "channel_id",
        "channel",
        "member"
    )

    /**
     * One String adapter serves type, cid, channel_type and channel_id; the "type" label names
     * only the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Date parsing and formatting depend on whichever Date adapter the Moshi instance provides;
     * this class does not fix a date format.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "created_at")

    /**
     * This is the only adapter declared with a nullable type, and the only one whose result is
     * never checked for null.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
            moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

    public override fun toString(): String = buildString(60) {
            append("GeneratedJsonAdapter(").append("NotificationRemovedFromChannelEventDto")
                    .append(')')
        }

    public override fun fromJson(reader: JsonReader): NotificationRemovedFromChannelEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var channel: DownstreamChannelDto? = null
        var member: DownstreamMemberDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
                // For a payload such as {"cid":"m:1","extra":5}, cid yields 3 and is stored, while
                // extra yields -1 and is skipped.
                when (reader.selectName(options)) {
            0 -> {
                            // This already initializes the property.
                            type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                        }
                    1 -> {
                            // This already initializes the property.
                            created_at = dateAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("created_at", "created_at", reader)
                        }
                    // There is no null check here, so an explicit "user": null and a missing user
                    // key both leave user null, which the constructor accepts.
                    2 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                    3 -> {
                            // This already initializes the property.
                            cid = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("cid", "cid", reader)
                        }
                    4 -> {
                            // This already initializes the property.
                            channel_type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("channel_type", "channel_type", reader)
                        }
                    5 -> {
                            // This already initializes the property.
                            channel_id = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("channel_id", "channel_id", reader)
                        }
                    6 -> {
                            // This already initializes the property.
                            channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("channel", "channel", reader)
                        }
                    7 -> {
                            // This already initializes the property.
                            member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("member", "member", reader)
                        }
                    -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Unknown keys are consumed and ignored, so extra keys never fail the parse.
                reader.skipValue()
            }
        }
            }
        reader.endObject()
        // Checks run in argument order, so if both type and cid are missing the error names type.
        return NotificationRemovedFromChannelEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
                reader),
                user = user,
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channel_type ?: throw Util.missingProperty("channel_type",
                "channel_type", reader),
                channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id",
                reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                member = member ?: throw Util.missingProperty("member", "member", reader)
        )
        }

    public override fun toJson(writer: JsonWriter, value_: NotificationRemovedFromChannelEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The user key is written even when its value is null, leaving the output to the nullable
        // adapter and the writer's null settings.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        nullableDownstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("channel")
        // channel and member are written without a null check, relying on the non-null property
        // types.
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("member")
        downstreamMemberDtoAdapter.toJson(writer, value_.member)
        writer.endObject()
        }
    }
