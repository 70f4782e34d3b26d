/*
 * Converts a member-removed event between its JSON object form and a MemberRemovedEvent, using one
 * Moshi sub-adapter per field type. fromJson walks the object's keys, stores each value in a local
 * variable and records in a bitmask which fields that have defaults were present. If every such
 * field was present, the primary constructor is called directly. Otherwise a synthetic defaults
 * constructor is found by reflection, cached, and given the mask so it can fill in the missing
 * fields. toJson writes the 14 keys in one fixed order.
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
 * Moshi JSON adapter for [MemberRemovedEvent].
 */
class MemberRemovedEventJsonAdapter(moshi: Moshi) : JsonAdapter<MemberRemovedEvent>() {

    /**
     * The position of each name is the index that selectName returns, so the order here must match
     * the when branches in fromJson: 0 is created_at and 13 is user.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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
            "user"
        )

    /**
     * created_at is required and cannot be null, so a null from this adapter is turned into an
     * exception in fromJson.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "createdAt"
    )

    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
        moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

    /**
     * Built from the same map type as the channel_custom adapter, but typed non-null because
     * fromJson rejects a JSON null for custom.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "custom"
        )

    private val channelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse> =
        moshi.adapter(ChannelMemberResponse::class.java, emptySet(), "member")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null can become null; both count fields
     * share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "channelMemberCount")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "receivedAt")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(),
            "channelCustom"
        )

    private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
        moshi.adapter(UserResponseCommonFields::class.java, emptySet(), "user")

    @Volatile
    private var constructorRef: Constructor<MemberRemovedEvent>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MemberRemovedEvent").append(')')
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): MemberRemovedEvent {
        // Each local stays null until its key is read. For nullable fields, null can mean either
        // that the key was absent or that it was an explicit JSON null; the mask tells these two
        // cases apart.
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
        // Starts with all 32 bits set, and a field's bit is cleared when its key is read.
        // createdAt (bit 0) and member (bit 3) have no default, so their bits are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the field's index in options, or -1 for a name not in the list. If a key
            // appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, including nested objects, are skipped so that
                    // new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws unexpectedNull here, while an absent key is caught
                // after the loop as missingProperty.
                0 -> createdAt = exactDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "createdAt",
                        "created_at",
                        reader
                    )

                1 -> {
                    channel = nullableChannelResponseAdapter.fromJson(reader)
                    // The bit is cleared when the key is present, even if its value is null, so an
                    // explicit null is passed through instead of being replaced by the default.
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                // No mask bit is cleared because member has no default; its presence is checked
                // when the event is built.
                3 -> member = channelMemberResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("member", "member", reader)

                4 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                10 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }

                11 -> {
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }

                12 -> {
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }

                13 -> {
                    user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present, so the primary constructor can be used directly
        if (mask0 == 0xffffc009.toInt()) {
            // The expected mask 0xffffc009 has bits 0 and 3 set, plus bits 14 and up, which never
            // map to a field; bits 1, 2 and 4 to 13 are cleared. In this branch, custom and type
            // were therefore read and checked for null, which makes the casts below hold.
            @Suppress("UNCHECKED_CAST")
            return MemberRemovedEvent(
                createdAt = createdAt ?: throw Util.missingProperty(
                    @Suppress("MaxLineLength")
                    "createdAt",
                    "created_at",
                    reader
                ),
                channel = channel,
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
        } else {
            // An example of this path is a payload with no channel key: bit 1 stays set, so mask0
            // is 0xffffc00b and does not match.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                @Suppress("MaxLineLength")
                localConstructor = MemberRemovedEvent::class.java.getDeclaredConstructor(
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // Each bit still set in mask0 makes the constructor use that parameter's default
            // instead of the null passed here. A missing createdAt or member still throws before
            // the constructor is called.
            return localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                channel,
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
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every property, in the same order as options, with no mask or default handling.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: MemberRemovedEvent?
    ) {
        // A null top-level value is rejected; nullable use goes through the adapter's nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.createdAt)
        writer.name("channel")
        // Whether a null value and its name actually appear in the output depends on the writer's
        // serializeNulls setting.
        nullableChannelResponseAdapter.toJson(writer, value_.channel)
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
