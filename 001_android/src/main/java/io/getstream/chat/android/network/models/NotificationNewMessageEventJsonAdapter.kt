/*
 * Converts a chat notification event between JSON objects and NotificationNewMessageEvent
 * instances using Moshi. fromJson walks the object's keys once. It matches each key against the
 * options table, hands the value to a per-type delegate adapter, and records in a bit mask which
 * defaulted parameters were present. After the object closes, it calls the primary constructor
 * when nothing needs a default; otherwise it calls the Kotlin synthetic defaults constructor
 * through reflection, whose lookup is cached in constructorRef. toJson writes the same 21 keys in
 * the same order through the same delegates, all of which are fetched from Moshi once when the
 * adapter is built.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used during construction, to fetch the delegate adapters stored in
 * the fields below.
 */
class NotificationNewMessageEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationNewMessageEvent>() {

    /**
     * Position in this list is the index selectName returns, and both the when branches in
     * fromJson and the mask bits are tied to it: index i clears bit 1 shl i, e.g. received_at at
     * index 13 clears 0x2000. Inserting or reordering a name shifts every branch and every bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at",
        "message_id",
        "watcher_count",
        "channel",
        "custom",
        "message",
        "type",
        "channel_id",
        "channel_member_count",
        "channel_message_count",
        "channel_type",
        "cid",
        "parent_author",
        "received_at",
        "team",
        "total_unread_count",
        "unread_channels",
        "unread_count",
        "thread_participants",
        "channel_custom",
        "grouped_unread_channels")

    /**
     * The third argument is the property name Moshi reports if no adapter can be found for the
     * type.
     */
    private val exactDateAdapter: JsonAdapter<io.getstream.chat.android.network.infrastructure.ExactDate> = moshi.adapter<io.getstream.chat.android.network.infrastructure.ExactDate>(io.getstream.chat.android.network.infrastructure.ExactDate::class.java, emptySet(), "createdAt")

    /**
     * Shared by messageId and type; a JSON null comes back as null and is turned into an error at
     * each call site, since both properties are non-nullable.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "messageId")

    /**
     * Built from kotlin.Int::class.java, the primitive int class, for the non-nullable
     * watcherCount; the nullable counts below use the boxed class from javaObjectType instead.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter<kotlin.Int>(kotlin.Int::class.java, emptySet(), "watcherCount")

    private val channelResponseAdapter: JsonAdapter<io.getstream.chat.android.network.models.ChannelResponse> = moshi.adapter<io.getstream.chat.android.network.models.ChannelResponse>(io.getstream.chat.android.network.models.ChannelResponse::class.java, emptySet(), "channel")

    /**
     * The same parameterized Map type backs both this adapter for custom and the nullable one for
     * channelCustom; only the Kotlin-side nullability and the null handling at the call sites
     * differ.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>> = moshi.adapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>>(Types.newParameterizedType(Map::class.java, kotlin.String::class.java, Any::class.java), emptySet(), "custom")

    private val messageResponseAdapter: JsonAdapter<io.getstream.chat.android.network.models.MessageResponse> = moshi.adapter<io.getstream.chat.android.network.models.MessageResponse>(io.getstream.chat.android.network.models.MessageResponse::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "channelId")

    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter<kotlin.Int?>(kotlin.Int::class.javaObjectType, emptySet(), "channelMemberCount")

    private val nullableDateAdapter: JsonAdapter<java.util.Date?> = moshi.adapter<java.util.Date?>(java.util.Date::class.java, emptySet(), "receivedAt")

    private val nullableListOfUserResponseCommonFieldsAdapter: JsonAdapter<kotlin.collections.List<io.getstream.chat.android.network.models.UserResponseCommonFields>?> = moshi.adapter<kotlin.collections.List<io.getstream.chat.android.network.models.UserResponseCommonFields>?>(Types.newParameterizedType(List::class.java, io.getstream.chat.android.network.models.UserResponseCommonFields::class.java), emptySet(), "threadParticipants")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>?> = moshi.adapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>?>(Types.newParameterizedType(Map::class.java, kotlin.String::class.java, Any::class.java), emptySet(), "channelCustom")

    private val nullableMapOfStringIntAdapter: JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Int>?> = moshi.adapter<kotlin.collections.Map<kotlin.String, kotlin.Int>?>(Types.newParameterizedType(Map::class.java, kotlin.String::class.java, kotlin.Int::class.javaObjectType), emptySet(), "groupedUnreadChannels")

    @Volatile
    private var constructorRef: Constructor<NotificationNewMessageEvent>? = null

    /**
     * The capacity 49 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 27 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("NotificationNewMessageEvent").append(')') }

    /**
     * Required properties (createdAt, messageId, watcherCount, channel, message) throw
     * unexpectedNull when given as JSON null and missingProperty when absent; custom and type
     * throw on null but take their constructor defaults when absent; the rest accept null.
     * Duplicate keys are not rejected: a later value overwrites an earlier one.
     */
    override fun fromJson(reader: JsonReader): NotificationNewMessageEvent {
        // Every local starts as null so an absent key can be told apart from a read value until
        // the whole object has been consumed.
        var createdAt: io.getstream.chat.android.network.infrastructure.ExactDate? = null
        var messageId: kotlin.String? = null
        var watcherCount: kotlin.Int? = null
        var channel: io.getstream.chat.android.network.models.ChannelResponse? = null
        var custom: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null
        var message: io.getstream.chat.android.network.models.MessageResponse? = null
        var type: kotlin.String? = null
        var channelId: kotlin.String? = null
        var channelMemberCount: kotlin.Int? = null
        var channelMessageCount: kotlin.Int? = null
        var channelType: kotlin.String? = null
        var cid: kotlin.String? = null
        var parentAuthor: kotlin.String? = null
        var receivedAt: java.util.Date? = null
        var team: kotlin.String? = null
        var totalUnreadCount: kotlin.Int? = null
        var unreadChannels: kotlin.Int? = null
        var unreadCount: kotlin.Int? = null
        var threadParticipants: kotlin.collections.List<io.getstream.chat.android.network.models.UserResponseCommonFields>? = null
        var channelCustom: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null
        var groupedUnreadChannels: kotlin.collections.Map<kotlin.String, kotlin.Int>? = null
        // Starts with all 32 bits set; reading a defaulted parameter clears its bit, so a bit
        // still set later tells the synthetic constructor to use that parameter's default. Bits
        // for the required indices 0 to 3 and 5, and bits 21 to 31, are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the next name and returns its options index, or returns -1
            // without consuming it when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested objects or arrays,
                    // so the loop resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    // Required fields clear no mask bit; their presence is checked only after the
                    // loop, by the null checks at the constructor call.
                    createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                1 -> {
                    messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "message_id", reader)
                }
                2 -> {
                    watcherCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watcherCount", "watcher_count", reader)
                }
                3 -> {
                    channel = channelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                }
                4 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom", "custom", reader)
                    // Bit 0x10 is 1 shl 4, matching custom's index; it is cleared only after a
                    // non-null read, because a null value has already thrown.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    message = messageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                }
                6 -> {
                    // The bit 0x40 is for index 6; index 5 has no bit because message is required.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    // For nullable fields a present key clears the bit even when its value is JSON
                    // null, so an explicit null reaches the constructor instead of the parameter's
                    // default.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    parentAuthor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    totalUnreadCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    unreadChannels = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    unreadCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    threadParticipants = nullableListOfUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    groupedUnreadChannels = nullableMapOfStringIntAdapter.fromJson(reader)
                    // 0x100000 is 1 shl 20, the last index, so the cleared bits span index 4 and
                    // indices 6 through 20.
                    mask0 = mask0 and 0x100000.inv()
                }
                else -> {
                }
            }
        }
        // The missing-property checks run only after this, once every key has been seen, since a
        // required key may appear anywhere in the object.
        reader.endObject()
        // 0xffe0002f has exactly the never-cleared bits set (0 to 3, 5 and 21 to 31), so equality
        // means every defaulted key was present and no default is needed. For example, if only
        // team (0x4000) is absent, mask0 is 0xffe0402f and the reflective path below runs instead.
        // The unchecked casts of custom and type hold here because their bits are cleared only
        // after non-null reads.
        if (mask0 == 0xffe0002f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationNewMessageEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                watcherCount = watcherCount ?: throw Util.missingProperty("watcherCount", "watcher_count", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                custom = custom as kotlin.collections.Map<kotlin.String, kotlin.Any?>,
                message = message ?: throw Util.missingProperty("message", "message", reader),
                type = type as kotlin.String,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                parentAuthor = parentAuthor,
                receivedAt = receivedAt,
                team = team,
                totalUnreadCount = totalUnreadCount,
                unreadChannels = unreadChannels,
                unreadCount = unreadCount,
                threadParticipants = threadParticipants,
                channelCustom = channelCustom,
                groupedUnreadChannels = groupedUnreadChannels
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
            NotificationNewMessageEvent::class.java.getDeclaredConstructor(io.getstream.chat.android.network.infrastructure.ExactDate::class.java, kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType, io.getstream.chat.android.network.models.ChannelResponse::class.java, kotlin.collections.Map::class.java, io.getstream.chat.android.network.models.MessageResponse::class.java, kotlin.String::class.java, kotlin.String::class.java, kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType, kotlin.String::class.java, kotlin.String::class.java, kotlin.String::class.java, java.util.Date::class.java, kotlin.String::class.java, kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType, kotlin.Int::class.javaObjectType, kotlin.collections.List::class.java, kotlin.collections.Map::class.java, kotlin.collections.Map::class.java, kotlin.Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The parameter classes in the lookup above mirror the synthetic constructor: the 21
        // properties (primitive int for watcherCount, boxed Integer for the nullable counts), then
        // an int for mask0 and the marker type; any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException. For every bit still set, the constructor substitutes the default
        // and ignores the null passed in. Exceptions thrown inside the constructor arrive wrapped
        // in InvocationTargetException, unlike the direct call above.
        return localConstructor.newInstance(
            /* createdAt = */ createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            /* messageId = */ messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
            /* watcherCount = */ watcherCount ?: throw Util.missingProperty("watcherCount", "watcher_count", reader),
            /* channel = */ channel ?: throw Util.missingProperty("channel", "channel", reader),
            /* custom = */ custom,
            /* message = */ message ?: throw Util.missingProperty("message", "message", reader),
            /* type = */ type,
            /* channelId = */ channelId,
            /* channelMemberCount = */ channelMemberCount,
            /* channelMessageCount = */ channelMessageCount,
            /* channelType = */ channelType,
            /* cid = */ cid,
            /* parentAuthor = */ parentAuthor,
            /* receivedAt = */ receivedAt,
            /* team = */ team,
            /* totalUnreadCount = */ totalUnreadCount,
            /* unreadChannels = */ unreadChannels,
            /* unreadCount = */ unreadCount,
            /* threadParticipants = */ threadParticipants,
            /* channelCustom = */ channelCustom,
            /* groupedUnreadChannels = */ groupedUnreadChannels,
            /* mask0 = */ mask0,
            /* DefaultConstructorMarker = */ null)
    }

    /**
     * Writes every property under its snake_case key, in the same order as the options table; a
     * null event is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationNewMessageEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("watcher_count")
        intAdapter.toJson(writer, value_.watcherCount)
        writer.name("channel")
        channelResponseAdapter.toJson(writer, value_.channel)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("message")
        messageResponseAdapter.toJson(writer, value_.message)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("channel_id")
        // Nullable properties go through the nullable delegates, which write JSON null for a null
        // value; whether such a key then appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.channelId)
        writer.name("channel_member_count")
        nullableIntAdapter.toJson(writer, value_.channelMemberCount)
        writer.name("channel_message_count")
        nullableIntAdapter.toJson(writer, value_.channelMessageCount)
        writer.name("channel_type")
        nullableStringAdapter.toJson(writer, value_.channelType)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value_.cid)
        writer.name("parent_author")
        nullableStringAdapter.toJson(writer, value_.parentAuthor)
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
        writer.name("thread_participants")
        nullableListOfUserResponseCommonFieldsAdapter.toJson(writer, value_.threadParticipants)
        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
        writer.name("grouped_unread_channels")
        // Last key; endObject closes the object opened by beginObject, so the output is one JSON
        // object per event.
        nullableMapOfStringIntAdapter.toJson(writer, value_.groupedUnreadChannels)
        writer.endObject()
    }
}
