/*
 * Maps a UserBannedEvent to and from a JSON object with Moshi, using snake_case keys. Reading
 * matches each key against a fixed option table, decodes its value with a delegate adapter and
 * records in a bit mask which defaulted parameters appeared. When all of them appeared the primary
 * constructor is called; otherwise a reflective constructor is looked up once, cached, and given
 * the mask so absent parameters take their defaults. Writing emits the same keys in the same table
 * order.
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
 * Holds one delegate adapter per distinct value type, each built once from the supplied Moshi in
 * the constructor and then reused by fromJson and toJson.
 */
public class UserBannedEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserBannedEvent>() {
    /**
     * The position of each key here is the index selectName returns, and fromJson uses that index
     * both as its when branch and as the bit it clears in mask0. Reordering or inserting keys must
     * shift those branches and bit constants together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at",
        "custom",
        "user",
        "type",
        "channel_id",
        "channel_member_count",
        "channel_message_count",
        "channel_type",
        "cid",
        "expiration",
        "reason",
        "received_at",
        "review_queue_item_id",
        "shadow",
        "team",
        "total_bans",
        "channel_custom",
        "created_by",
    )

    /**
     * The third argument is the property name Moshi associates with this lookup; the adapter
     * itself is shared by type.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "createdAt",
    )

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "custom",
    )

    private val userResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields> = moshi.adapter(
        UserResponseCommonFields::class.java,
        emptySet(),
        "user",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channelId",
    )

    /**
     * Uses the boxed Integer type so a JSON null decodes to null instead of failing as a primitive
     * int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "channelMemberCount",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "expiration",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "shadow",
    )

    /**
     * Same Map<String, Any> type as the non-null map adapter, but kept as a separate field typed
     * to allow a null result for channel_custom.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "channelCustom",
    )

    private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> = moshi.adapter(
        UserResponseCommonFields::class.java,
        emptySet(),
        "createdBy",
    )

    @Volatile
    private var constructorRef: Constructor<UserBannedEvent>? = null

    override fun toString(): String {
        // 37 is the exact length of the resulting "GeneratedJsonAdapter(UserBannedEvent)" string.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("UserBannedEvent").append(')')
        }
    }

    /**
     * A JSON null for created_at, custom, user or type throws at once, while a missing created_at
     * or user throws only at construction. When a key repeats, its later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): UserBannedEvent {
        var createdAt: ExactDate? = null
        var custom: Map<String, Any?>? = null
        var user: UserResponseCommonFields? = null
        var type: String? = null
        var channelId: String? = null
        var channelMemberCount: Int? = null
        var channelMessageCount: Int? = null
        var channelType: String? = null
        var cid: String? = null
        var expiration: Date? = null
        var reason: String? = null
        var receivedAt: Date? = null
        var reviewQueueItemId: String? = null
        var shadow: Boolean? = null
        var team: String? = null
        var totalBans: Int? = null
        var channelCustom: Map<String, Any?>? = null
        var createdBy: UserResponseCommonFields? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // createdAt has no bit in mask0 because it has no default value; its absence is
                // caught later by missingProperty.
                0 -> createdAt = exactDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                1 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    // Clears bit 1 for custom, so mask0 goes from 0xFFFFFFFF to 0xFFFFFFFD. The
                    // bit is cleared only after a non-null value has been read, because a null
                    // throws first.
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> user = userResponseCommonFieldsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    // A JSON null here still clears bit 4, so an explicit null overrides the
                    // parameter default, while an absent key leaves the default in place.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    expiration = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
                10 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0400.inv()
                }
                11 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0800.inv()
                }
                12 -> {
                    reviewQueueItemId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_1000.inv()
                }
                13 -> {
                    shadow = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_2000.inv()
                }
                14 -> {
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_4000.inv()
                }
                15 -> {
                    totalBans = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_8000.inv()
                }
                16 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001_0000.inv()
                }
                17 -> {
                    createdBy = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002_0000.inv()
                }
                -1 -> {
                    // Keys not in the options table are skipped along with their whole value, so
                    // unknown fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters present: call the primary constructor directly
        return if (mask0 == 0xfffc_0005.toInt()) {
            // The casts on custom and type cannot fail in this branch, because their bits 1 and 3
            // are cleared only after a non-null value was read. For example, JSON lacking only
            // channel_id leaves bit 4 set, so mask0 is 0xFFFC0015 and the else branch runs
            // instead.
            UserBannedEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom = custom as Map<String, Any?>,
                user = user ?: throw Util.missingProperty("user", "user", reader),
                type = type as String,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                expiration = expiration,
                reason = reason,
                receivedAt = receivedAt,
                reviewQueueItemId = reviewQueueItemId,
                shadow = shadow,
                team = team,
                totalBans = totalBans,
                channelCustom = channelCustom,
                createdBy = createdBy,
            )
        } else {
            // Use the synthetic defaults constructor so missing parameters get their default values
            val localConstructor: Constructor<UserBannedEvent> = this.constructorRef ?:
                UserBannedEvent::class.java.getDeclaredConstructor(
                    ExactDate::class.java,
                    Map::class.java,
                    UserResponseCommonFields::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Map::class.java,
                    UserResponseCommonFields::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Stores the constructor so later calls skip the getDeclaredConstructor
                    // lookup.
                    this.constructorRef = it
                }
            // mask0 goes in as the int parameter: each set bit for a defaulted parameter tells the
            // constructor to use that parameter's default and ignore the passed value. The
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom,
                user ?: throw Util.missingProperty("user", "user", reader),
                type,
                channelId,
                channelMemberCount,
                channelMessageCount,
                channelType,
                cid,
                expiration,
                reason,
                receivedAt,
                reviewQueueItemId,
                shadow,
                team,
                totalBans,
                channelCustom,
                createdBy,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserBannedEvent?) {
        // Rejects null values; callers needing nullable output must wrap this adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nullable ones included. Whether a null value actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("user")
        userResponseCommonFieldsAdapter.toJson(writer, value_.user)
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
        writer.name("expiration")
        nullableDateAdapter.toJson(writer, value_.expiration)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)
        writer.name("review_queue_item_id")
        nullableStringAdapter.toJson(writer, value_.reviewQueueItemId)
        writer.name("shadow")
        nullableBooleanAdapter.toJson(writer, value_.shadow)
        writer.name("team")
        nullableStringAdapter.toJson(writer, value_.team)
        writer.name("total_bans")
        nullableIntAdapter.toJson(writer, value_.totalBans)
        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
        writer.name("created_by")
        nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.createdBy)
        writer.endObject()
    }
}
