/*
 * Converts NotificationMarkReadEvent to and from JSON with Moshi, matching each snake_case JSON
 * key to one constructor argument. fromJson walks the object once and matches keys by index
 * against the shared options table. It hands each value to a per-type adapter that is built once
 * when this adapter is created. It also records in a bit mask which properties that have defaults
 * were present. When all of them were present it calls the primary constructor; otherwise it
 * reflectively calls the Kotlin default-argument constructor, which it caches, and passes the mask
 * so that absent properties take their declared defaults. toJson writes every property back in the
 * same key order.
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
import java.lang.reflect.Type
import java.util.Date

/**
 * Every delegate adapter is looked up from the given Moshi once, here, and then reused for every
 * read and write done by this instance.
 */
internal class NotificationMarkReadEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationMarkReadEvent>() {

    /**
     * The position of each name is the index that selectName returns in fromJson. The when
     * branches 0–21 and the mask bit for each branch follow this order, so inserting a name here
     * shifts every later branch and bit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "created_at",
            "total_unread_count",
            "unread_channels",
            "unread_count",
            "custom",
            "type",
            "channel_id",
            "channel_member_count",
            "channel_message_count",
            "channel_type",
            "cid",
            "last_read_message_id",
            "received_at",
            "team",
            "thread_id",
            "unread_thread_messages",
            "unread_threads",
            "channel",
            "channel_custom",
            "grouped_unread_channels",
            "thread",
            "user",
        )

    /**
     * The third argument is the Kotlin property name, which Moshi uses only to describe this
     * lookup in error messages.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "createdAt",
    )

    /**
     * Int::class.java is the primitive int type. This one adapter reads the three required
     * counters total_unread_count, unread_channels and unread_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "totalUnreadCount",
    )

    /**
     * The map's value type is Any, so values of any JSON shape are accepted. A JSON null for
     * custom is rejected in fromJson, not by this adapter.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "custom",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * Shared by the six nullable string properties: channel_id, channel_type, cid,
     * last_read_message_id, team and thread_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId",
    )

    /**
     * Int::class.javaObjectType is the boxed Integer type, unlike the primitive type on
     * intAdapter, so a JSON null can be read as null. Shared by the four nullable counters.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "channelMemberCount",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "receivedAt",
    )

    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> = moshi.adapter(
        ChannelResponse::class.java,
        emptySet(),
        "channel",
    )

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Any?>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "channelCustom",
    )

    /**
     * The values are the boxed Integer type because a generic type argument cannot be a primitive.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<kotlin.collections.Map<kotlin.String, kotlin.Int>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType),
        emptySet(),
        "groupedUnreadChannels",
    )

    private val nullableThreadResponseAdapter: JsonAdapter<ThreadResponse?> = moshi.adapter(
        ThreadResponse::class.java,
        emptySet(),
        "thread",
    )

    private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> = moshi.adapter(
        UserResponseCommonFields::class.java,
        emptySet(),
        "user",
    )

    /**
     * Caches the reflective default-argument constructor. It is volatile so other threads see the
     * write. If two threads race, both look the constructor up and store the same result, which
     * does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationMarkReadEvent>? = null

    /**
     * The capacity of 47 is the exact length of the result: 21 characters for the prefix, 25 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("NotificationMarkReadEvent").append(')')
    }

    /**
     * createdAt and the three counters have no defaults, so leaving them out throws
     * missingProperty. custom and type are non-null but have defaults, so a JSON null for them
     * throws, while leaving them out keeps the default. The other sixteen properties accept null
     * and also have defaults.
     */
    override fun fromJson(reader: JsonReader): NotificationMarkReadEvent {
        // null here means the key has not been read yet. For the four required properties, null
        // after the loop means the key was absent.
        var createdAt: ExactDate? = null
        var totalUnreadCount: Int? = null
        var unreadChannels: Int? = null
        var unreadCount: Int? = null
        var custom: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null
        var type: String? = null
        var channelId: String? = null
        var channelMemberCount: Int? = null
        var channelMessageCount: Int? = null
        var channelType: String? = null
        var cid: String? = null
        var lastReadMessageId: String? = null
        var receivedAt: Date? = null
        var team: String? = null
        var threadId: String? = null
        var unreadThreadMessages: Int? = null
        var unreadThreads: Int? = null
        var channel: ChannelResponse? = null
        var channelCustom: kotlin.collections.Map<kotlin.String, kotlin.Any?>? = null
        var groupedUnreadChannels: kotlin.collections.Map<kotlin.String, kotlin.Int>? = null
        var thread: ThreadResponse? = null
        var user: UserResponseCommonFields? = null

        // Each cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1

        // Consumes exactly one JSON object. Anything other than an object at the reader's position
        // makes beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and its mask bit
            // stays cleared.
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    // Both the name and its value must be skipped, or the next selectName would
                    // land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A present but null created_at throws unexpectedNull, naming both the Kotlin
                    // and the JSON name. An absent created_at is detected only when the object is
                    // built.
                    createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader,
                    )
                }

                1 -> {
                    totalUnreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalUnreadCount",
                        "total_unread_count",
                        reader,
                    )
                }

                2 -> {
                    unreadChannels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unreadChannels",
                        "unread_channels",
                        reader,
                    )
                }

                3 -> {
                    unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "unreadCount",
                        "unread_count",
                        reader,
                    )
                }

                4 -> {
                    // Bit 0x10 is 1 shl 4, which matches option index 4. Each later branch clears
                    // 1 shl its index in the same way.
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "custom",
                        "custom",
                        reader,
                    )

                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )

                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    // An explicit JSON null still clears the bit. The null then overrides the
                    // default, which does not happen when the key is absent.
                    channelId = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    channelType = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    cid = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    lastReadMessageId = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    // A JSON null is stored as null and clears bit 0x1000, so the default for
                    // receivedAt is not used.
                    receivedAt = nullableDateAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    team = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00002000.inv()
                }

                14 -> {
                    threadId = nullableStringAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00004000.inv()
                }

                15 -> {
                    unreadThreadMessages = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00008000.inv()
                }

                16 -> {
                    unreadThreads = nullableIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00010000.inv()
                }

                17 -> {
                    // Nested objects are parsed by the delegate adapter; its failures propagate
                    // out of this method.
                    channel = nullableChannelResponseAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00020000.inv()
                }

                18 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00040000.inv()
                }

                19 -> {
                    groupedUnreadChannels = nullableMapOfStringIntAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00080000.inv()
                }

                20 -> {
                    thread = nullableThreadResponseAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00100000.inv()
                }

                21 -> {
                    user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)

                    mask0 = mask0 and 0x00200000.inv()
                }
            }
        }
        // Fails if the object is not closed where the loop stopped, for example on truncated
        // input.
        reader.endObject()

        // All properties with defaults were present, so the primary constructor can be used.
        return if (mask0 == 0xffc0000f.toInt()) {
            // 0xffc0000f has bits 0–3 and 22–31 set and bits 4–21, the eighteen defaulted
            // properties, cleared. For example, JSON without "team" leaves bit 13 (0x2000) set, so
            // mask0 is 0xffc0200f and the else branch runs. The casts of custom and type cannot
            // fail here, because their bits are cleared only after a non-null value has been
            // assigned.
            NotificationMarkReadEvent(
                createdAt = createdAt ?: throw Util.missingProperty(
                    "createdAt",
                    "created_at",
                    reader,
                ),
                totalUnreadCount = totalUnreadCount ?: throw Util.missingProperty(
                    "totalUnreadCount",
                    "total_unread_count",
                    reader,
                ),
                unreadChannels = unreadChannels ?: throw Util.missingProperty(
                    "unreadChannels",
                    "unread_channels",
                    reader,
                ),
                unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unread_count", reader),
                custom = custom as kotlin.collections.Map<kotlin.String, kotlin.Any?>,
                type = type as String,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                lastReadMessageId = lastReadMessageId,
                receivedAt = receivedAt,
                team = team,
                threadId = threadId,
                unreadThreadMessages = unreadThreadMessages,
                unreadThreads = unreadThreads,
                channel = channel,
                channelCustom = channelCustom,
                groupedUnreadChannels = groupedUnreadChannels,
                thread = thread,
                user = user,
            )
        } else {
            // The parameter types list the 22 properties in declaration order, then an int for the
            // mask and the marker type. The three required counters use the primitive int,
            // matching the primary constructor, and the nullable counters use the boxed Integer.
            // Map is given without type arguments because generic types are erased at runtime.
            val localConstructor: Constructor<NotificationMarkReadEvent> = this.constructorRef ?: NotificationMarkReadEvent::class.java.getDeclaredConstructor(
                ExactDate::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Map::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                ChannelResponse::class.java,
                Map::class.java,
                Map::class.java,
                ThreadResponse::class.java,
                UserResponseCommonFields::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to ignore in favor of their defaults.
            // The trailing null fills the marker slot. custom and type may be null here, but only
            // when their bits are still set, so the null value is not used.
            localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                totalUnreadCount ?: throw Util.missingProperty(
                    "totalUnreadCount",
                    "total_unread_count",
                    reader,
                ),
                unreadChannels ?: throw Util.missingProperty(
                    "unreadChannels",
                    "unread_channels",
                    reader,
                ),
                unreadCount ?: throw Util.missingProperty("unreadCount", "unread_count", reader),
                custom,
                type,
                channelId,
                channelMemberCount,
                channelMessageCount,
                channelType,
                cid,
                lastReadMessageId,
                receivedAt,
                team,
                threadId,
                unreadThreadMessages,
                unreadThreads,
                channel,
                channelCustom,
                groupedUnreadChannels,
                thread,
                user,
                mask0,
                null,
            )
        }
    }

    /**
     * The adapter is not null-safe by itself. A caller that may write a null event must wrap it
     * with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationMarkReadEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options table. For nullable properties the
        // delegate writes a JSON null. Whether the name and the null then appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("created_at")
        // createdAt is always non-null on a built event, so the non-null exactDateAdapter applies.
        exactDateAdapter.toJson(writer, value_.createdAt)

        writer.name("total_unread_count")
        intAdapter.toJson(writer, value_.totalUnreadCount)

        writer.name("unread_channels")
        intAdapter.toJson(writer, value_.unreadChannels)

        writer.name("unread_count")
        intAdapter.toJson(writer, value_.unreadCount)

        writer.name("custom")
        // custom is written even when it holds the default value, so a round trip through fromJson
        // takes the primary-constructor path only if every defaulted key comes back.
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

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

        writer.name("last_read_message_id")
        nullableStringAdapter.toJson(writer, value_.lastReadMessageId)

        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)

        writer.name("team")
        nullableStringAdapter.toJson(writer, value_.team)

        writer.name("thread_id")
        nullableStringAdapter.toJson(writer, value_.threadId)

        writer.name("unread_thread_messages")
        nullableIntAdapter.toJson(writer, value_.unreadThreadMessages)

        writer.name("unread_threads")
        nullableIntAdapter.toJson(writer, value_.unreadThreads)

        writer.name("channel")
        nullableChannelResponseAdapter.toJson(writer, value_.channel)

        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)

        writer.name("grouped_unread_channels")
        nullableMapOfStringIntAdapter.toJson(writer, value_.groupedUnreadChannels)

        writer.name("thread")
        nullableThreadResponseAdapter.toJson(writer, value_.thread)

        writer.name("user")
        nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.user)

        // Closes the object opened above. A delegate that throws partway leaves the writer with an
        // unclosed object.
        writer.endObject()
    }
}
