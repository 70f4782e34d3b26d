/*
 * Converts the JSON form of a notification about being added to a channel to and from
 * NotificationAddedToChannelEventDto using Moshi. Nested values go to adapters that Moshi supplies
 * for String, ExactDate, the downstream channel and member types, and Int. While reading, fromJson
 * records in a bit mask which of the two count fields were present. It then calls the plain
 * constructor when both were present, or a reflectively found defaults constructor that fills in
 * the rest.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.lang.reflect.Constructor

public class NotificationAddedToChannelEventDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationAddedToChannelEventDto>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
            "channel_type", "channel_id", "channel", "member", "total_unread_count", "unread_channels")

    /**
     * One String adapter serves all five string keys: type, cid, channel_type and channel_id, with
     * the type name used only for error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
            moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
            moshi.adapter<DownstreamChannelDto>(DownstreamChannelDto::class.java, emptySet(),
            "channel")

    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
            moshi.adapter<DownstreamMemberDto>(DownstreamMemberDto::class.java, emptySet(),
            "member")

    /**
     * Uses the primitive int type, so a JSON null for either count is rejected rather than read as
     * a null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "total_unread_count")

    @Volatile
    private var constructorRef: Constructor<NotificationAddedToChannelEventDto>? = null

    public override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("NotificationAddedToChannelEventDto")
            .append(')')
    }

    /**
     * Reads keys in any order and skips unknown ones. If a key repeats, the last value wins. An
     * explicit JSON null for any key throws unexpectedNull, while a missing key among the first
     * seven throws missingProperty when the object is built.
     */
    public override fun fromJson(reader: JsonReader): NotificationAddedToChannelEventDto {
        var type: String? = null
        var createdAt: ExactDate? = null
        var cid: String? = null
        var channelType: String? = null
        var channelId: String? = null
        var channel: DownstreamChannelDto? = null
        var member: DownstreamMemberDto? = null
        var totalUnreadCount: Int? = 0
        var unreadChannels: Int? = 0
        // Starts with every bit set. Clearing bit n marks constructor parameter n as supplied, so
        // its default is not used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matched name in options, or -1 when the name is not listed.
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
            1 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at", "created_at", reader)
            2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
            3 -> channelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_type", "channel_type", reader)
            4 -> channelId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "channel_id", "channel_id", reader)
            5 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel", "channel", reader)
            6 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("member", "member", reader)
            7 -> {
                totalUnreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total_unread_count", "total_unread_count", reader)
                // Clears bit 7 (0x80), the position of total_unread_count among the constructor
                // parameters.
                mask0 = mask0 and 0x80.inv()
            }
            8 -> {
                unreadChannels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unread_channels", "unread_channels", reader)
                // Clears bit 8 (0x100) for unread_channels.
                mask0 = mask0 and 0x100.inv()
            }
            else ->
                 Unit
            }
        }
        reader.endObject()
        // 0xfffffe7f is -1 with bits 7 and 8 cleared, so this branch runs only when both counts
        // were read. For example, JSON without unread_channels leaves mask0 at 0xffffff7f and
        // takes the reflection path instead.
        if (mask0 == 0xfffffe7f.toInt()) {
            // All parameters with reflection defaults are assigned.
            return NotificationAddedToChannelEventDto(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at",
                        reader),
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                channel_type = channelType ?: throw Util.missingProperty("channel_type",
                        "channel_type", reader),
                channel_id = channelId ?: throw Util.missingProperty("channel_id", "channel_id",
                        reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                member = member ?: throw Util.missingProperty("member", "member", reader),
                total_unread_count = totalUnreadCount!!,
                unread_channels = unreadChannels!!
            )
        }
        // Reflection constructor
        var constructorToUse = this.constructorRef
        // Concurrent first calls may each look the constructor up, and each ends up storing an
        // equivalent reference.
        if (constructorToUse == null) {
            // The ten parameters after the seven object types are three ints: the two counts and
            // the bit mask. They are followed by the marker type that identifies Kotlin's defaults
            // constructor.
            constructorToUse = NotificationAddedToChannelEventDto::class.java.getDeclaredConstructor(
                String::class.java, ExactDate::class.java, String::class.java, String::class.java,
                String::class.java, DownstreamChannelDto::class.java, DownstreamMemberDto::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorToUse
        }
        // Passes mask0 so that set bits make the constructor apply the declared default for each
        // count that was absent. The required fields are still checked for null first.
        return constructorToUse.newInstance(
            type ?: throw Util.missingProperty("type", "type", reader),
            createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            cid ?: throw Util.missingProperty("cid", "cid", reader),
            channelType ?: throw Util.missingProperty("channel_type", "channel_type", reader),
            channelId ?: throw Util.missingProperty("channel_id", "channel_id", reader),
            channel ?: throw Util.missingProperty("channel", "channel", reader),
            member ?: throw Util.missingProperty("member", "member", reader),
            totalUnreadCount,
            unreadChannels,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NotificationAddedToChannelEventDto?):
            Unit {
        // Null values are not written here. A caller must wrap the adapter with nullSafe to allow
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all nine keys in a fixed order, including both counts, whatever their values.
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
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("member")
        downstreamMemberDtoAdapter.toJson(writer, value_.member)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, value_.total_unread_count)
        writer.name("unread_channels")
        intAdapter.toJson(writer, value_.unread_channels)
        writer.endObject()
    }
}
