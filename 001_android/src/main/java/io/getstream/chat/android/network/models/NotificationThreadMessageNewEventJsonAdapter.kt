/*
 * Converts NotificationThreadMessageNewEvent values to and from JSON objects with snake_case keys,
 * handing each property's value to a per-type adapter fetched once from the Moshi instance at
 * construction. Reading matches each key against a fixed options table and keeps the value in a
 * local. It also records in a bitmask which defaulted properties were present, and that mask picks
 * between a direct constructor call and a reflective call to the constructor that fills in
 * defaults. That reflective constructor is looked up lazily and cached in a shared volatile field.
 * Writing emits all twenty properties in one fixed order.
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
 * Apart from the cached constructor it keeps no per-call state, so one instance serves repeated
 * reads and writes; the moshi argument is used only while the adapter fields below are
 * initialised.
 */
internal class NotificationThreadMessageNewEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationThreadMessageNewEvent>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the index
     * branches in fromJson exactly (created_at is 0, channel_custom is 19); inserting a key in the
     * middle shifts every later branch and its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at",
        "message_id",
        "thread_id",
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
        "unread_thread_messages",
        "unread_threads",
        "thread_participants",
        "channel_custom",
    )

    /**
     * The third argument names the property in Moshi's failure message if no adapter can be found
     * for the type.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "createdAt",
    )

    /**
     * Shared by message_id, thread_id and type, which must not be null; channel_id and the other
     * optional strings go through nullableStringAdapter, though both are resolved for
     * String::class.java.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "messageId",
    )

    /**
     * Resolved for the primitive int that backs the required watcher_count; the optional counts
     * use the boxed type below instead.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "watcherCount",
    )

    private val channelResponseAdapter: JsonAdapter<ChannelResponse> = moshi.adapter(
        ChannelResponse::class.java,
        emptySet(),
        "channel",
    )

    /**
     * Serves only the required custom map; channel_custom has its own nullable-typed field over
     * the same parameterized Map<String, Any> type.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "custom",
    )

    private val messageResponseAdapter: JsonAdapter<MessageResponse> = moshi.adapter(
        MessageResponse::class.java,
        emptySet(),
        "message",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId",
    )

    /**
     * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null in an optional
     * count comes back as null instead of failing.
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

    private val nullableListOfUserResponseCommonFieldsAdapter:
        JsonAdapter<List<UserResponseCommonFields>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            UserResponseCommonFields::class.java,
        ),
        emptySet(),
        "threadParticipants",
    )

    private val nullableMapOfStringNullableAnyAdapter:
        JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "channelCustom",
    )

    /**
     * Holds the reflective defaults constructor once fromJson first needs it. Volatile makes the
     * stored value visible to other threads; two threads racing on first use may each look it up,
     * and the later write just replaces an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationThreadMessageNewEvent>? = null

    /**
     * Returns a fixed label naming the event type; 55 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("NotificationThreadMessageNewEvent").append(')')
    }

    /**
     * Reads one JSON object into an event. A key that appears twice keeps its last value, because
     * each branch simply reassigns its local. Required properties are checked only after the whole
     * object is read, so a missing key fails with missingProperty while an explicit null fails at
     * once with unexpectedNull.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): NotificationThreadMessageNewEvent {
        var createdAt: ExactDate? = null
        var messageId: String? = null
        var threadId: String? = null
        var watcherCount: Int? = null
        var channel: ChannelResponse? = null
        var custom: Map<String, Any?>? = null
        var message: MessageResponse? = null
        var type: String? = null
        var channelId: String? = null
        var channelMemberCount: Int? = null
        var channelMessageCount: Int? = null
        var channelType: String? = null
        var cid: String? = null
        var parentAuthor: String? = null
        var receivedAt: Date? = null
        var team: String? = null
        var unreadThreadMessages: Int? = null
        var unreadThreads: Int? = null
        var threadParticipants: List<UserResponseCommonFields>? = null
        var channelCustom: Map<String, Any?>? = null
        // Starts with every bit set; each defaulted property clears its own bit, 1 shl its options
        // index, when its key is read. Bits 0 to 4 and bit 6 belong to required properties and are
        // never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    // A null here is rejected immediately, and the error carries the reader's
                    // current JSON path.
                    createdAt = exactDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messageId", "message_id", reader)
                }
                2 -> {
                    threadId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("threadId", "thread_id", reader)
                }
                3 -> {
                    watcherCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("watcherCount", "watcher_count", reader)
                }
                4 -> {
                    channel = channelResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channel", "channel", reader)
                }
                5 -> {
                    // custom has a default, yet an explicit JSON null is rejected rather than
                    // treated as absent; only a missing key lets the default apply.
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    message = messageResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
                7 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    // Optional properties clear their bit even when the value is JSON null, so an
                    // explicit null replaces the constructor default with null.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    parentAuthor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    unreadThreadMessages = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    unreadThreads = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    threadParticipants = nullableListOfUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 524288.inv()
                }
            }
        }
        reader.endObject()
        // -1048481 is -1 with bits 5, 7 and 8 through 19 cleared (32 + 128 + 1048320 = 1048480),
        // meaning every defaulted property was present and no reflection is needed. With only team
        // absent, for example, bit 15 (32768) stays set, mask0 is -1015713, and the else branch
        // runs.
        if (mask0 == -1048481) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationThreadMessageNewEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                threadId = threadId ?: throw Util.missingProperty("threadId", "thread_id", reader),
                watcherCount = watcherCount ?: throw Util.missingProperty("watcherCount", "watcher_count", reader),
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                custom = custom as Map<String, Any?>,
                message = message ?: throw Util.missingProperty("message", "message", reader),
                type = type as String,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                parentAuthor = parentAuthor,
                receivedAt = receivedAt,
                team = team,
                unreadThreadMessages = unreadThreadMessages,
                unreadThreads = unreadThreads,
                threadParticipants = threadParticipants,
                channelCustom = channelCustom,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor for when we have defaults
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<NotificationThreadMessageNewEvent> =
                this.constructorRef ?: NotificationThreadMessageNewEvent::class.java.getDeclaredConstructor(ExactDate::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, ChannelResponse::class.java, MutableMap::class.java, MessageResponse::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Date::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, MutableList::class.java, MutableMap::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 is passed as the trailing bitmask: wherever a bit is still set, the defaults
            // constructor ignores the null placeholder and uses that property's default. The
            // parameter types looked up above must list the primary constructor's parameters in
            // order, followed by the int mask and the marker type, so any change to the event's
            // constructor needs the same change there.
            return localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                threadId ?: throw Util.missingProperty("threadId", "thread_id", reader),
                watcherCount ?: throw Util.missingProperty("watcherCount", "watcher_count", reader),
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                custom,
                message ?: throw Util.missingProperty("message", "message", reader),
                type,
                channelId,
                channelMemberCount,
                channelMessageCount,
                channelType,
                cid,
                parentAuthor,
                receivedAt,
                team,
                unreadThreadMessages,
                unreadThreads,
                threadParticipants,
                channelCustom,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * Refuses a null value_ with an exception instead of writing JSON null; wrapping the adapter
     * with nullSafe() is the way to accept it.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationThreadMessageNewEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("thread_id")
        stringAdapter.toJson(writer, value_.threadId)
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
        // Optional values are written even when null; the writer's serializeNulls setting decides
        // whether such a name and null appear in the output or are dropped.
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
        writer.name("unread_thread_messages")
        nullableIntAdapter.toJson(writer, value_.unreadThreadMessages)
        writer.name("unread_threads")
        nullableIntAdapter.toJson(writer, value_.unreadThreads)
        writer.name("thread_participants")
        // Each list element is written by the UserResponseCommonFields adapter that Moshi resolved
        // for the list type.
        nullableListOfUserResponseCommonFieldsAdapter.toJson(writer, value_.threadParticipants)
        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
        writer.endObject()
    }
}
