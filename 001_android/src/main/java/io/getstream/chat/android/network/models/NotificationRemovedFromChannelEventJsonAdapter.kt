/*
 * Converts notification-removed-from-channel events between JSON and
 * NotificationRemovedFromChannelEvent objects using Moshi. Each JSON key is read and written by a
 * delegate adapter for its field type, obtained once from the Moshi instance when this adapter is
 * built. fromJson gathers values into locals and records which defaulted keys were present in a
 * bitmask. It then calls either the primary constructor or, when a defaulted key is absent, a
 * reflectively found synthetic constructor that applies the Kotlin defaults. toJson writes all
 * fourteen keys in a fixed order.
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

class NotificationRemovedFromChannelEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationRemovedFromChannelEvent>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson and the bit positions cleared in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "channel",
        "custom", "member", "type", "channel_id", "channel_member_count",
        "channel_message_count", "channel_type", "cid", "received_at", "team",
        "channel_custom", "user")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
        emptySet(), "createdAt")

    private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
        moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

    /**
     * Same Map<String, Any?> type as nullableMapOfStringNullableAnyAdapter below; only the
     * declared Kotlin nullability differs, so custom rejects an explicit null while channel_custom
     * accepts one.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "custom")

    private val channelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse> =
        moshi.adapter(ChannelMemberResponse::class.java, emptySet(), "member")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "channelId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "channelMemberCount")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
        "receivedAt")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "channelCustom")

    private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
        moshi.adapter(UserResponseCommonFields::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<NotificationRemovedFromChannelEvent>? = null

    /**
     * The 57 is only an initial capacity hint; the result reads
     * GeneratedJsonAdapter(NotificationRemovedFromChannelEvent).
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("NotificationRemovedFromChannelEvent")
                .append(')')
        }

    /**
     * Reads one JSON object. The keys created_at, channel and member throw if absent or null. The
     * keys custom and type throw only on an explicit null, and the rest may be null or absent.
     */
    override fun fromJson(reader: JsonReader): NotificationRemovedFromChannelEvent {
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
        var channelCustom: Map<String, Any?>? = null
        var user: UserResponseCommonFields? = null
        // Starts with every bit set. Bit i stands for constructor parameter i, and a set bit tells
        // the synthetic constructor to use that parameter's default. Bits are cleared only for
        // defaulted parameters, as their keys are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and its later value overwrites the earlier one, while
            // names not in options are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-nullable property fails here with both the
                    // Kotlin and JSON names, rather than later being reported as a missing
                    // property.
                    createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "created_at", reader)
                }
                1 -> {
                    channel = channelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
                            "channel", reader)
                }
                2 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom",
                            "custom", reader)
                    // Clears bit 2, the third constructor parameter (custom). The masks below
                    // clear bits 4 through 13 for type through user in the same way.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    member = channelMemberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
                            "member", reader)
                }
                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null still counts as present: the bit is cleared, so the explicit
                    // null replaces the default.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xffffc00b has bits 0, 1 and 3 set (createdAt, channel, member, which are never cleared)
        // and bits 2 and 4 to 13 cleared, so equality means every defaulted key was read. For
        // example, if only team is missing, bit 11 stays set, mask0 is 0xffffc80b, and the
        // synthetic constructor is used.
        if (mask0 == 0xffffc00b.toInt()) {
            // Reaching here means the bits for custom and type are clear, so both were assigned
            // non-null values and the casts hold.
            @Suppress("UNCHECKED_CAST")
            return NotificationRemovedFromChannelEvent(
                    createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                            reader),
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
                    channelCustom = channelCustom,
                    user = user
                )
        }
        // The synthetic constructor takes the fourteen properties followed by an int mask and a
        // DefaultConstructorMarker, the form Kotlin generates for constructors with default
        // arguments.
        @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantNullableReturnType", "USELESS_ELVIS", ) 
        val localConstructor = this.constructorRef
            ?: NotificationRemovedFromChannelEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
                    ChannelResponse::class.java, Map::class.java, ChannelMemberResponse::class.java,
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Date::class.java, String::class.java, Map::class.java,
                    UserResponseCommonFields::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The required properties are checked again because a missing one can reach this path.
        // Here custom and type may be null; their mask bits are then set, so the constructor
        // substitutes their defaults. The trailing null fills the marker parameter.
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
            channelCustom,
            user,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its snake_case key in the same order as options. Null values of
     * nullable properties are still passed to their adapters, so whether those keys appear depends
     * on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationRemovedFromChannelEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
        writer.name("user")
        nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.user)
        writer.endObject()
    }
}
