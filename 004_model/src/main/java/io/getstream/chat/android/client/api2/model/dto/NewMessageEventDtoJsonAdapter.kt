/*
 * Converts NewMessageEventDto to and from a JSON object with Moshi, delegating each field to a
 * per-type adapter obtained once at construction. Reading walks the object's keys in any order,
 * matching them against a fixed name table and collecting values into local variables. Only after
 * the object closes is the DTO built. At that point seven fields are required and three integer
 * counts are optional. Writing emits all ten keys in one fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class NewMessageEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NewMessageEventDto>() {
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"NewMessageEventDto"})"
    }

    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the 0 to 9 branches in fromJson. Reordering or inserting a name would send values to the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "user",
        "cid",
        "channel_type",
        "channel_id",
        "message",
        "watcher_count",
        "total_unread_count",
        "unread_channels"
    )

    /**
     * One string adapter is shared by type, cid, channel_type and channel_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "created_at"
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

    /**
     * The boxed Integer class is used so the adapter can accept and produce null. It serves all
     * three count fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "watcher_count")

    /**
     * A required field fails in one of two ways. An explicit JSON null throws unexpectedNull at
     * once, inside the loop. An absent key throws missingProperty only after endObject. For
     * example, {"type":"x","watcher_count":null} reads through the loop and then fails on
     * created_at as missing. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NewMessageEventDto {
        var type: String? = null
        var created_at: Date? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channel_type: String? = null
        var channel_id: String? = null
        var message: DownstreamMessageDto? = null
        var watcher_count: Int? = null
        var total_unread_count: Int? = null
        var unread_channels: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> user = downstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                4 -> channel_type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel_type", "channel_type", reader)
                5 -> channel_id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("channel_id", "channel_id", reader)
                6 -> message = downstreamMessageDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                // The counts accept null or may be absent. Either way they stay null in the
                // result.
                7 -> watcher_count = nullableIntAdapter.fromJson(reader)
                8 -> total_unread_count = nullableIntAdapter.fromJson(reader)
                9 -> unread_channels = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after the name so the reader stays aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required properties are checked in declaration order, so the first one missing is
        // the one reported.
        return NewMessageEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            watcher_count = watcher_count,
            total_unread_count = total_unread_count,
            unread_channels = unread_channels
        )
    }

    override fun toJson(writer: JsonWriter, value: NewMessageEventDto?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each count is written through the nullable adapter even when it is null.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channel_id)
        writer.name("message")
        downstreamMessageDtoAdapter.toJson(writer, value.message)
        writer.name("watcher_count")
        nullableIntAdapter.toJson(writer, value.watcher_count)
        writer.name("total_unread_count")
        nullableIntAdapter.toJson(writer, value.total_unread_count)
        writer.name("unread_channels")
        nullableIntAdapter.toJson(writer, value.unread_channels)
        writer.endObject()
    }
}
