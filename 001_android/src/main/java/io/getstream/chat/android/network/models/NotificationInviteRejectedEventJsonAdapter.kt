/*
 * Converts NotificationInviteRejectedEvent to and from JSON objects with Moshi, mapping snake_case
 * keys to the event's properties. One child adapter per property type is fetched from the Moshi
 * instance when the adapter is built. fromJson reads the object key by key into locals and records
 * in a bitmask which defaulted parameters were seen. It then builds the event through the primary
 * constructor, or, when any default is needed, through a defaulting constructor found by
 * reflection and cached in a shared field. toJson writes every property back under the same keys.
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
 * ADAPTER for [NotificationInviteRejectedEvent]
 *
 */
class NotificationInviteRejectedEventJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationInviteRejectedEvent>() {

    /**
     * selectName returns a key's position in this list, and the list follows constructor parameter
     * order, so index n is also the mask bit for parameter n; reordering these names without
     * changing the when branches and the mask constants would assign values to the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "channel_custom",
        "user",
    )

    /**
     * Child adapters are resolved once here and reused for every read and write; the trailing
     * string only names the property in Moshi's error message if no adapter exists for the type.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> =
        moshi.adapter(
            ExactDate::class.java,
            emptySet(),
            "createdAt",
        )
    private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
        moshi.adapter(
            ChannelResponse::class.java,
            emptySet(),
            "channel",
        )
    /**
     * Built from a parameterized Map<String, Any> type, so nested JSON values arrive as Moshi's
     * generic maps, lists, strings, numbers, booleans or nulls.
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
    private val channelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse> =
        moshi.adapter(
            ChannelMemberResponse::class.java,
            emptySet(),
            "member",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "channelId",
        )
    /**
     * Uses the boxed Integer type so the value can be null; it serves both channel_member_count
     * and channel_message_count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "channelMemberCount",
        )
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "receivedAt",
        )
    /**
     * Same map type as the custom adapter, but declared nullable because channel_custom may be
     * null or absent.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "channelCustom",
        )
    private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
        moshi.adapter(
            UserResponseCommonFields::class.java,
            emptySet(),
            "user",
        )

    @Volatile
    private var constructorRef: Constructor<NotificationInviteRejectedEvent>? = null

    override fun toString(): String {
        // The capacity 53 is only a size hint; the result is
        // "GeneratedJsonAdapter(NotificationInviteRejectedEvent)".
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("NotificationInviteRejectedEvent").append(')')
        }
    }

    /**
     * Locals start as null so that "never seen" can be told apart later; required properties are
     * checked after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): NotificationInviteRejectedEvent {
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
        // Bit n stands for constructor parameter n. A set bit tells the synthetic constructor to
        // use that parameter's default. For example, custom is parameter 2, so reading it clears
        // bit 2 (1 shl 2).
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key whose name is not in options yields -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so that extra server fields
                    // do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // createdAt, channel and member have no default and no mask bit: an explicit null
                // fails here, while a missing key fails later with missingProperty.
                0 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "createdAt",
                    "created_at",
                    reader,
                )
                1 -> channel = channelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "channel",
                    "channel",
                    reader,
                )
                // custom is non-null but has a default. An explicit null fails, while an absent
                // key leaves bit 2 set so the constructor default applies.
                2 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                    if (custom == null) throw Util.unexpectedNull("custom", "custom", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> member = channelMemberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "member",
                    "member",
                    reader,
                )
                // type follows the same rule as custom, using bit 4 (16).
                4 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 16.inv()
                }
                // For nullable fields both an explicit null and an absent key leave the local
                // null, but only a present key clears the bit, so "channel_id": null passes null
                // while an absent key lets the constructor default apply.
                5 -> {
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
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }
                else -> Unit
            }
        }
        // Ensures the object closed properly before any property checks run.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly
        if (mask0 == -16373) {
            // -16373 is -1 with bits 2 and 4 through 13 cleared (4 + 16 + 32 + ... + 8192 =
            // 16372); bits 0, 1 and 3 stay set because required properties never clear them. If
            // any defaulted key were absent, its bit would remain and the value would differ.
            @Suppress("UNCHECKED_CAST")
            return NotificationInviteRejectedEvent(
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
                channelCustom = channelCustom,
                user = user,
            )
        } else {
            // The synthetic constructor takes the fourteen properties plus the mask and a marker
            // parameter; concurrent first calls may each look it up before one stores it.
            @Suppress("DEPRECATION")
            val localConstructor = constructorRef ?: NotificationInviteRejectedEvent::class.java.getDeclaredConstructor(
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
                Map::class.java,
                UserResponseCommonFields::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // custom and type may still be null here when their keys were absent; their set mask
            // bits tell the constructor to replace them with defaults. The final null fills the
            // marker slot.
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
                null,
            )
        }
    }

    /**
     * value_ cannot be null here, and only a nullSafe wrapper writes a null event.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationInviteRejectedEvent?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every property is written, in the same key order as options; nullable properties are
        // passed to their adapters even when null, and the writer's settings decide whether those
        // appear as JSON null.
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
