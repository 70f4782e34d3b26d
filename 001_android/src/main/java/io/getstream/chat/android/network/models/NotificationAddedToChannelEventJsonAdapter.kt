/*
 * Converts a NotificationAddedToChannelEvent to and from a JSON object using the snake_case keys
 * in options, handing each field to a child adapter taken from the Moshi instance at construction.
 * Reading fills one local per field, records in mask0 which defaulted parameters were supplied,
 * and then builds the event either through the normal constructor or through a reflectively found
 * constructor that takes a default mask. Writing emits every key in the same fixed order. The
 * lazily cached constructor is the only state that changes after construction.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Child adapters are resolved once here, so a Moshi instance lacking an adapter for any field type
 * fails when this adapter is created, not on first use.
 */
class NotificationAddedToChannelEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationAddedToChannelEvent>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering this
     * list requires renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "created_at",
        "channel",
        "custom",
        "member",
        "type",
        "channel_id",
        "channel_member_count",
        "channel_message_count",
        "channel_type",
        "cid",
        "received_at",
        "team",
        "total_unread_count",
        "unread_channels",
        "unread_count",
        "channel_custom",
        "grouped_unread_channels",
    )

    /**
     * The last argument to each moshi.adapter call is a field name Moshi uses only in its error
     * messages; it does not change how values are read or written.
     */
    private val exactDateAdapter = moshi.adapter<ExactDate>(
        ExactDate::class.java,
        emptySet(),
        "createdAt",
    )

    private val channelResponseAdapter = moshi.adapter<ChannelResponse>(
        ChannelResponse::class.java,
        emptySet(),
        "channel",
    )

    /**
     * Same map type as nullableMapOfStringNullableAnyAdapter but obtained separately; fromJson
     * turns a null from this one into an error for custom, while a null channel_custom is kept.
     */
    private val mapOfStringNullableAnyAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "custom",
    )

    private val channelMemberResponseAdapter = moshi.adapter<ChannelMemberResponse>(
        ChannelMemberResponse::class.java,
        emptySet(),
        "member",
    )

    /**
     * stringAdapter and nullableStringAdapter are the same type; only fromJson decides whether a
     * JSON null is rejected (type) or kept (channel_id, channel_type, cid, team).
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "type",
    )

    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "channelId",
    )

    private val nullableIntAdapter = moshi.adapter<Int>(
        Int::class.javaObjectType,
        emptySet(),
        "channelMemberCount",
    )

    private val nullableDateAdapter = moshi.adapter<Date>(
        Date::class.java,
        emptySet(),
        "receivedAt",
    )

    private val nullableMapOfStringNullableAnyAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "channelCustom",
    )

    private val nullableMapOfStringIntAdapter = moshi.adapter<Map<String, Int>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Int::class.javaObjectType,
        ),
        emptySet(),
        "groupedUnreadChannels",
    )

    /**
     * Looked up on the first read that needs defaults and then reused; concurrent first reads may
     * each look it up, but they find the same constructor and either write may be kept.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationAddedToChannelEvent>? = null

    /**
     * 53 is exactly the length of the resulting text, 21 plus 31 plus 1 characters.
     */
    override fun toString() = buildString(53) {
        append("GeneratedJsonAdapter(").append("NotificationAddedToChannelEvent").append(')')
    }

    /**
     * Unknown keys are skipped, a repeated key keeps its last value, and an explicit null for
     * created_at, channel, custom, member or type throws at once instead of falling back to a
     * default.
     */
    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth", "LongMethod")
    override fun fromJson(reader: JsonReader): NotificationAddedToChannelEvent {
        var createdAt: ExactDate? = null
        var channel: ChannelResponse? = null
        var custom: Map<String, Any?>? = null
        var member: ChannelMemberResponse? = null
        var type: String? = null
        var channelId: String? = null
        var channelMemberCount: Int? = null
        var channelMessageCount: Int? = null
        var channelType: String? = null
        var cid: String? = null
        var receivedAt: Date? = null
        var team: String? = null
        var totalUnreadCount: Int? = null
        var unreadChannels: Int? = null
        var unreadCount: Int? = null
        var channelCustom: Map<String, Any?>? = null
        var groupedUnreadChannels: Map<String, Int>? = null

        // Starts with every bit set; a field that has a constructor default clears its bit when
        // its key is read, so any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its whole value, nested objects included, must
                    // be consumed so the reader stays at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // created_at, channel and member never touch mask0; they have no default, and
                // their absence is caught after endObject by missingProperty.
                0 -> {
                    createdAt =
                        exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }

                1 -> {
                    channel =
                        channelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                }

                2 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "custom",
                        "custom",
                        reader,
                    )
                    // Bit 2 is the parameter position of custom; each nullable field below clears
                    // the bit equal to its position, 5 through 16.
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    member =
                        channelMemberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member", reader)
                }

                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    // A JSON null here is stored as null and still clears bit 5, so an explicit
                    // null overrides any default the constructor may have.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    totalUnreadCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    unreadChannels = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    unreadCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }

                16 -> {
                    groupedUnreadChannels = nullableMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // 0xfffe000b leaves bits 0, 1 and 3 set (the three required fields) plus bits 17 to 31, so
        // equality means custom, type and all twelve nullable keys were present. The casts of
        // custom and type cannot fail then, since their bits are cleared only after a non-null
        // value is stored.
        if (mask0 == 0xfffe000b.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationAddedToChannelEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                custom = custom as Map<String, Any?>,
                member = member ?: throw Util.missingProperty("member", "member", reader),
                type = type as String,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                receivedAt = receivedAt,
                team = team,
                totalUnreadCount = totalUnreadCount,
                unreadChannels = unreadChannels,
                unreadCount = unreadCount,
                channelCustom = channelCustom,
                groupedUnreadChannels = groupedUnreadChannels,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationAddedToChannelEvent> =
                this.constructorRef ?: NotificationAddedToChannelEvent::class.java.getDeclaredConstructor(
                    ExactDate::class.java,
                    ChannelResponse::class.java,
                    Map::class.java,
                    ChannelMemberResponse::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Map::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: JSON with only created_at, channel, member and type gives mask0 = -1 and
            // not 16 = 0xffffffef; bit 2 stays set, so custom takes its default, and so do bits 5
            // to 16 for the optional fields. Fields that were not read pass as null, and the final
            // null fills the marker parameter.
            return localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                custom,
                member ?: throw Util.missingProperty("member", "member", reader),
                type,
                channelId,
                channelMemberCount,
                channelMessageCount,
                channelType,
                cid,
                receivedAt,
                team,
                totalUnreadCount,
                unreadChannels,
                unreadCount,
                channelCustom,
                groupedUnreadChannels,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationAddedToChannelEvent?) {
        // Null events are rejected here; the message points to nullSafe() as the way to write null
        // values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null; whether a null key appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)

        writer.name("channel")
        channelResponseAdapter.toJson(writer, value_.channel)

        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)

        writer.name("member")
        channelMemberResponseAdapter.toJson(writer, value_.member)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        // Writing a null nullable field emits a JSON null, which fromJson reads back as null with
        // the bit cleared rather than as the constructor default.
        writer.name("channel_id")
        nullableStringAdapter.toJson(writer, value_.channelId)

        writer.name("channel_member_count")
        nullableIntAdapter.toJson(writer, value_.channelMemberCount)

        writer.name("channel_message_count")
        nullableIntAdapter.toJson(writer, value_.channelMessageCount)

        writer.name("channel_type")
        nullableStringAdapter.toJson(writer, value_.channelType)

        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)

        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)

        writer.name("team")
        nullableStringAdapter.toJson(writer, value_.team)

        writer.name("total_unread_count")
        nullableIntAdapter.toJson(writer, value_.totalUnreadCount)

        writer.name("unread_channels")
        nullableIntAdapter.toJson(writer, value_.unreadChannels)

        writer.name("unread_count")
        nullableIntAdapter.toJson(writer, value_.unreadCount)

        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)

        writer.name("grouped_unread_channels")
        nullableMapOfStringIntAdapter.toJson(writer, value_.groupedUnreadChannels)

        writer.endObject()
    }
}
