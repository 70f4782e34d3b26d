/*
 * Converts between JSON objects and MessageDeliveredEvent values with Moshi, using one delegate
 * adapter per property type, each built once from the supplied Moshi instance. Reading matches
 * each JSON name against a fixed option table and decodes the value with the matching delegate. It
 * also records in a bit mask which defaulted properties appeared. When every defaulted property
 * was present, the primary constructor is called directly. Otherwise the Kotlin synthetic defaults
 * constructor is looked up by reflection, cached, and given the mask so that omitted properties
 * take their declared defaults. Writing emits all fifteen properties in a fixed order under the
 * same snake_case names.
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
 * Each delegate adapter is resolved once here and reused for every read and write this adapter
 * performs.
 */
class MessageDeliveredEventJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDeliveredEvent>() {
    /**
     * The position of each name is the index that selectName returns, so index 0 is created_at and
     * index 14 is user. Inserting or reordering an entry requires renumbering the when branches
     * and the mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at",
        "custom",
        "type",
        "channel_id",
        "channel_member_count",
        "channel_message_count",
        "channel_type",
        "cid",
        "last_delivered_at",
        "last_delivered_message_id",
        "received_at",
        "team",
        "channel",
        "channel_custom",
        "user"
    )

    /**
     * The third argument is only a property name that Moshi uses when describing a failed adapter
     * lookup; it does not change how values are decoded.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> =
        moshi.adapter(ExactDate::class.java, emptySet(), "createdAt")

    /**
     * This adapter has the same Java type as the channel_custom adapter below; the two fields
     * differ only in declaring a non-null versus a nullable Kotlin type.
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

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "channelId")

    /**
     * javaObjectType requests the boxed Integer rather than primitive int, so a JSON null decodes
     * to null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "channelMemberCount")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "receivedAt")

    private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
        moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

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

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a cached value visible
     * to other threads, and two threads racing on first use only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MessageDeliveredEvent>? = null

    override fun fromJson(reader: JsonReader): MessageDeliveredEvent {
        var result: MessageDeliveredEvent? = null
        // Starts with all 32 bits set. Each branch for a property that has a default clears that
        // property's bit, so a bit left set later tells the defaults constructor to use that
        // property's default. createdAt has no default and never clears bit 0.
        var mask0 = -1
        var createdAt: ExactDate? = null
        var custom: Map<String, Any?>? = null
        var type: String? = null
        var channelId: String? = null
        var channelMemberCount: Int? = null
        var channelMessageCount: Int? = null
        var channelType: String? = null
        var cid: String? = null
        var lastDeliveredAt: String? = null
        var lastDeliveredMessageId: String? = null
        var receivedAt: Date? = null
        var team: String? = null
        var channel: ChannelResponse? = null
        var channelCustom: Map<String, Any?>? = null
        var user: UserResponseCommonFields? = null
        // beginObject fails if the next token is not an object, so a JSON null or array is
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats in the input, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // createdAt
                    createdAt = exactDateAdapter.fromJson(reader)
                    // A created_at that is present but null fails here, while an absent one fails
                    // only after the object ends.
                    if (createdAt == null) {
                        throw Util.unexpectedNull(
                            "createdAt",
                            "created_at",
                            reader
                        )
                    }
                }

                1 -> {
                    // custom
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                    if (custom == null) {
                        throw Util.unexpectedNull("custom", "custom", reader)
                    }
                    // 0xfffffffd clears bit 1, marking custom as supplied. The null check above
                    // makes an explicit null an error rather than a fallback to the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // type
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // channelId
                    channelId = nullableStringAdapter.fromJson(reader)
                    // Nullable properties clear their bit even when the JSON value is null, so an
                    // explicit null replaces the default instead of falling back to it.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    // channelMemberCount
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    // channelMessageCount
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    // channelType
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    // cid
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    // lastDeliveredAt
                    lastDeliveredAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    // lastDeliveredMessageId
                    lastDeliveredMessageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    // receivedAt
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                11 -> {
                    // team
                    team = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }

                12 -> {
                    // channel
                    channel = nullableChannelResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }

                13 -> {
                    // channelCustom
                    channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }

                14 -> {
                    // user
                    user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8001 has bits 1 to 14 cleared, exactly the fourteen defaulted properties, while
        // bit 0 and bits 15 and up are still set. For example, if only team is missing, bit 11
        // stays set, mask0 is 0xffff8801, and the reflective path runs.
        if (mask0 == 0xffff8001.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            result = MessageDeliveredEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom = custom as Map<String, Any?>,
                type = type as kotlin.String,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                lastDeliveredAt = lastDeliveredAt,
                lastDeliveredMessageId = lastDeliveredMessageId,
                receivedAt = receivedAt,
                team = team,
                channel = channel,
                channelCustom = channelCustom,
                user = user
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                MessageDeliveredEvent::class.java.getDeclaredConstructor(
                    ExactDate::class.java,
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    ChannelResponse::class.java,
                    Map::class.java,
                    UserResponseCommonFields::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    // Stores the looked-up constructor so that later calls skip
                    // getDeclaredConstructor.
                    this@MessageDeliveredEventJsonAdapter.constructorRef = this
                }
            // The slot layout must match the parameter list above: fifteen property values, then
            // the mask as the Int argument, then null for the DefaultConstructorMarker parameter.
            val constructorArgs = arrayOfNulls<Any?>(17).apply {
                // createdAt is checked here too because the mask does not track it. A missing
                // created_at throws missingProperty with the JSON name.
                this[0] = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
                this[1] = custom
                // custom and type may still be null here when absent from the JSON; their set mask
                // bits make the constructor ignore these slots and use the defaults instead.
                this[2] = type
                this[3] = channelId
                this[4] = channelMemberCount
                this[5] = channelMessageCount
                this[6] = channelType
                this[7] = cid
                this[8] = lastDeliveredAt
                this[9] = lastDeliveredMessageId
                this[10] = receivedAt
                this[11] = team
                this[12] = channel
                this[13] = channelCustom
                this[14] = user
                this[15] = mask0
                this[16] = null
            }
            // Reflection wraps any exception thrown by the constructor in an
            // InvocationTargetException.
            result = localConstructor.newInstance(*constructorArgs)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: MessageDeliveredEvent?) {
        // A null value is refused here; the message points to nullSafe, which handles null before
        // delegating to this adapter.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, including null ones. With Moshi's JsonWriter, a null value
        // and its name are dropped unless serializeNulls is enabled.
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

        writer.name("last_delivered_at")
        nullableStringAdapter.toJson(writer, value_.lastDeliveredAt)

        writer.name("last_delivered_message_id")
        nullableStringAdapter.toJson(writer, value_.lastDeliveredMessageId)

        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)

        writer.name("team")
        nullableStringAdapter.toJson(writer, value_.team)

        writer.name("channel")
        nullableChannelResponseAdapter.toJson(writer, value_.channel)

        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)

        writer.name("user")
        nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.user)

        writer.endObject()
    }

    /**
     * 43 is the exact length of the produced text: the 21 characters of GeneratedJsonAdapter( plus
     * the 21-character class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MessageDeliveredEvent").append(')')
    }
}
