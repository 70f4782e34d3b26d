/*
 * Converts NotificationInviteAcceptedEvent to and from JSON objects with Moshi, mapping fourteen
 * snake_case keys onto the event's constructor parameters. Delegate adapters for each field type
 * are built once from the supplied Moshi and reused on every call. Reading gathers each value into
 * a local and records in a bitmask which defaulted parameters were present. It then calls the
 * constructor directly or reflectively calls Kotlin's synthetic defaults constructor, so absent
 * keys take their declared defaults. Writing emits all fourteen keys in one fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds no per-call state except the cached defaults constructor, so one instance can serve many
 * reads and writes.
 */
class NotificationInviteAcceptedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationInviteAcceptedEvent>() {

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must keep this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at", "channel", "custom", "member", "type", "channel_id",
        "channel_member_count", "channel_message_count", "channel_type", "cid", "received_at", "team",
        "channel_custom", "user"
    )

    /**
     * The third argument is the field name Moshi attaches to errors raised while building this
     * delegate; it does not affect parsing.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(), "createdAt"
    )

    private val channelResponseAdapter: JsonAdapter<ChannelResponse> = moshi.adapter(
        ChannelResponse::class.java,
        emptySet(), "channel"
    )

    /**
     * Typed as non-null Map so that a JSON null for custom can be caught by the caller and turned
     * into an unexpectedNull error.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.javaObjectType
        ),
        emptySet(), "custom"
    )

    private val channelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse> = moshi.adapter(
        ChannelMemberResponse::class.java,
        emptySet(), "member"
    )

    /**
     * Built from the same String type as nullableStringAdapter; only the callers differ, because
     * type rejects a null result while the nullable fields accept it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "channelId"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "channelMemberCount"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "receivedAt"
    )

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.javaObjectType
        ),
        emptySet(), "channelCustom"
    )

    private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> = moshi.adapter(
        UserResponseCommonFields::class.java,
        emptySet(), "user"
    )

    /**
     * Filled lazily on the first read that needs defaults, and volatile so other threads see the
     * cached constructor; concurrent first reads may each look it up, and they store the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationInviteAcceptedEvent>? = null

    /**
     * The capacity of 53 only presizes the builder; the text is always
     * GeneratedJsonAdapter(NotificationInviteAcceptedEvent).
     */
    override fun toString(): String = buildString(53) { append("GeneratedJsonAdapter(").append("NotificationInviteAcceptedEvent").append(')') }

    /**
     * Reads one JSON object; created_at, channel and member are required and non-null, custom and
     * type may be absent but not null, and the remaining keys may be absent or null.
     */
    override fun fromJson(reader: JsonReader): NotificationInviteAcceptedEvent {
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
        // Starts with every bit set, meaning use the default for every parameter; each defaulted
        // key that is read clears the bit whose index equals that parameter's position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys can arrive in any order and a repeated key simply overwrites the earlier local
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not, so
                    // extra server fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws at once, while a missing key only fails later, through
                // missingProperty, once the object has been read.
                0 -> createdAt = exactDateAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "createdAt", "created_at", reader
                    )
                1 -> channel = channelResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("channel", "channel", reader)
                2 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw unexpectedNull("custom", "custom", reader)
                    // custom is parameter 2, so this clears bit 2: -1 and 0xfffffffb leaves every
                    // bit set except bit 2.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> member = channelMemberResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("member", "member", reader)
                4 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null is stored as null and still clears the bit, so an explicit null
                    // overrides the default instead of falling back to it.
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
            }
        }
        reader.endObject()
        // Bits 2 and 4 through 13 are the defaulted parameters; if all of them were cleared the
        // mask equals 0xffffc00b, so no default is needed, and the casts below cannot fail because
        // custom and type were read with null checks.
        if (mask0 == 0xffffc00b.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationInviteAcceptedEvent(
                createdAt = createdAt
                    ?: throw missingProperty("createdAt", "created_at", reader),
                channel = channel
                    ?: throw missingProperty("channel", "channel", reader),
                custom = custom as Map<String, Any?>,
                member = member
                    ?: throw missingProperty("member", "member", reader),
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
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NotificationInviteAcceptedEvent> = this.constructorRef ?:
                NotificationInviteAcceptedEvent::class.java.getDeclaredConstructor(
                    ExactDate::class.java, ChannelResponse::class.java, Map::class.java,
                    ChannelMemberResponse::class.java, String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                    String::class.java, Date::class.java, String::class.java,
                    Map::class.java, UserResponseCommonFields::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Absent parameters are passed as null, but their mask bits are still set, so the
            // synthetic constructor replaces them with the declared defaults; required fields are
            // checked before the call.
            return localConstructor.newInstance(
                createdAt ?: throw missingProperty("createdAt", "created_at", reader),
                channel ?: throw missingProperty("channel", "channel", reader),
                custom,
                member ?: throw missingProperty("member", "member", reader),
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
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Always writes keys in the same order as the options list, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationInviteAcceptedEvent?) {
        // A null event is rejected rather than written as JSON null, since this adapter itself is
        // not null-safe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable fields are delegated as they are, so how a null value appears in the output
        // depends on the writer's null handling.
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
