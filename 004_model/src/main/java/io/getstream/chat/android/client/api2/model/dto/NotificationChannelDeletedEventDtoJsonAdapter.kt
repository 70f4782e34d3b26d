/*
 * Converts NotificationChannelDeletedEventDto to and from JSON with Moshi. fromJson reads each key
 * of one JSON object, matches it by index against options and stores the value in a nullable
 * local. It then builds the DTO, throwing if any field other than user never appeared. toJson
 * writes all seven keys in a fixed order, using the same per-type adapters that the constructor
 * fetched from the Moshi instance. Keys outside options are skipped on read.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class NotificationChannelDeletedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelDeletedEventDto>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson. For
     * example, "cid" yields 2, so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
            "channel_type", "channel_id", "channel", "user")

    /**
     * This single String adapter serves type, cid, channel_type and channel_id; the "type"
     * argument only labels it.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

    /**
     * Its result is stored without a null check, so user is the one property that may end up null.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NotificationChannelDeletedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationChannelDeletedEventDto {
        // Every local starts null so that, after the loop, an absent key can be told apart from
        // one that was read.
        var type: String? = null
        var created_at: Date? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var channel: DownstreamChannelDto? = null
        var user: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails here with unexpectedNull, which is a
                // different error from the missingProperty raised after the loop when the key
                // never appears.
                0 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> cid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cid", "cid", reader)
                3 -> channel_type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel_type", "channel_type", reader)
                4 -> channel_id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel_id", "channel_id", reader)
                5 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("channel", "channel", reader)
                // With no null check, an absent "user" key and "user": null both leave user as
                // null.
                6 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value of the unknown key, including any nested
                    // object or array, so the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each branch overwrites its local, so if a key appears twice, the last value wins.
        return NotificationChannelDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
                reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
            user = user
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationChannelDeletedEventDto?) {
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
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value.channel)
        writer.name("user")
        // user is always written, so a null user is handed to the user adapter rather than the key
        // being omitted.
        nullableDownstreamUserDtoAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
