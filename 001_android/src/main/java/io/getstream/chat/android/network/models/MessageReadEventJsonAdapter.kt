/*
 * Converts MessageReadEvent objects to and from JSON objects by delegating each property to a
 * Moshi adapter picked for its type and nullability. Reading matches keys against a fixed name
 * table and records in a bit mask which optional properties actually appeared. It then builds the
 * object one of two ways. If every property that has a default was present, it calls the
 * constructor directly. Otherwise it calls, through reflection, a constructor that takes the mask
 * and fills in defaults for the absent properties. Writing emits all fifteen keys in the same
 * order as the name table.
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
 * Builds every delegate adapter once, from the given Moshi instance, when the adapter is
 * constructed, so each fromJson and toJson call only reuses them.
 */
class MessageReadEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageReadEvent>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay in step with
     * the branch numbers in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "custom", "type",
            "channel_id", "channel_member_count", "channel_message_count", "channel_type", "cid",
            "last_read_message_id", "received_at", "team", "channel", "channel_custom", "thread",
            "user")

    /**
     * The trailing string passed to each moshi.adapter call is a property name that Moshi uses to
     * label errors from that lookup; it does not change how values are read.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter<ExactDate>(ExactDate::class.java,
            emptySet(), "createdAt")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "custom")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "channelId")

    /**
     * javaObjectType asks for boxed Integer, so this adapter can return null for a JSON null where
     * a primitive int adapter would fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "channelMemberCount")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "receivedAt")

    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
            moshi.adapter<ChannelResponse?>(ChannelResponse::class.java, emptySet(), "channel")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
            moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "channelCustom")

    private val nullableThreadResponseAdapter: JsonAdapter<ThreadResponse?> =
            moshi.adapter<ThreadResponse?>(ThreadResponse::class.java, emptySet(), "thread")

    private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
            moshi.adapter<UserResponseCommonFields?>(UserResponseCommonFields::class.java, emptySet(),
            "user")

    @Volatile
    private var constructorRef: Constructor<MessageReadEvent>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("MessageReadEvent").append(')') }

    /**
     * Reads one JSON object and fails through Util errors if created_at is missing or null, or if
     * custom or type are explicitly null.
     */
    override fun fromJson(reader: JsonReader): MessageReadEvent {
        var createdAt: ExactDate? = null
        var custom: Map<String, Any?>? = null
        var type: String? = null
        var channelId: String? = null
        var channelMemberCount: Int? = null
        var channelMessageCount: Int? = null
        var channelType: String? = null
        var cid: String? = null
        var lastReadMessageId: String? = null
        var receivedAt: Date? = null
        var team: String? = null
        var channel: ChannelResponse? = null
        var channelCustom: Map<String, Any?>? = null
        var thread: ThreadResponse? = null
        var user: UserResponseCommonFields? = null
        // Starts with all 32 bits set; bits 1 to 14 stand for the properties from custom to user,
        // and a cleared bit means that key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching options entry, or -1 for a key not in
            // the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key.
                    reader.skipValue()
                }
                // created_at has no bit in the mask because it has no default, so it is only
                // checked after the loop.
                0 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("createdAt", "created_at", reader)
                1 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("custom", "custom", reader)
                    // Clears bit 1; the bit is cleared only after a non-null value has been read,
                    // because a null throws first.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null still clears the bit, so an explicit null overrides the
                    // property's default instead of falling back to it.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    lastReadMessageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    channel = nullableChannelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    thread = nullableThreadResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8001 means bits 1 to 14 are all cleared. For example, if only custom is absent,
        // bit 1 stays set, mask0 is 0xffff8003, and the code takes the reflective path below.
        if (mask0 == 0xffff8001.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MessageReadEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom = custom!!,
                type = type!!,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                lastReadMessageId = lastReadMessageId,
                receivedAt = receivedAt,
                team = team,
                channel = channel,
                channelCustom = channelCustom,
                thread = thread,
                user = user
            )
        }
        // Reflectively invoke the synthetic defaults constructor, which sets defaults for absent
        // parameters
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MessageReadEvent> = this.constructorRef ?:
                MessageReadEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
                Map::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Date::class.java, String::class.java, ChannelResponse::class.java, Map::class.java,
                ThreadResponse::class.java, UserResponseCommonFields::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Caches the constructor so the reflective lookup runs only once per adapter
                // instance.
                this.constructorRef = it }
        // Properties that were never read are passed as null; their set bits in mask0 tell the
        // constructor to use the declared default instead.
        return localConstructor.newInstance(
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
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
            channel,
            channelCustom,
            thread,
            user,
            mask0,
            /* DefaultConstructorMarker */ null)
    }

    /**
     * Writes the keys in the same order as the options table, each through the same delegate
     * adapter used for reading. Whether keys with null values appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MessageReadEvent?) {
        // A null top-level value is rejected outright. Callers that need to write null must wrap
        // this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("custom")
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
        writer.name("channel")
        nullableChannelResponseAdapter.toJson(writer, value_.channel)
        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
        writer.name("thread")
        nullableThreadResponseAdapter.toJson(writer, value_.thread)
        writer.name("user")
        nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
