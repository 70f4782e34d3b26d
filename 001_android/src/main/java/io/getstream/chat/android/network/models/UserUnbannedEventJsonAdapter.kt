/*
 * Converts UserUnbannedEvent objects to and from JSON objects with Moshi, using one delegate
 * adapter per value type. fromJson reads keys in any order into locals, skips unknown keys, and
 * records in an int bit mask which constructor parameters it saw. When every parameter other than
 * createdAt and user was present, it calls the constructor directly. Otherwise it calls the Kotlin
 * synthetic default-argument constructor, found once by reflection and cached, and passes the mask
 * so that absent parameters take their defaults. toJson writes all fourteen keys in a fixed order.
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
 * Delegate adapters are resolved from the given Moshi once, when the adapter is built, and are
 * reused for every read and write.
 */
class UserUnbannedEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserUnbannedEvent>() {

    /**
     * Index order here must match the when branches in fromJson, because selectName returns the
     * position of the matched key. Reordering or inserting a name without renumbering the branches
     * would store values in the wrong fields.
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
        "received_at",
        "shadow",
        "team",
        "channel_custom",
        "created_by"
    )

    /**
     * The third argument to moshi.adapter is the property name, which Moshi uses only to label the
     * error when no adapter can be found.
     */
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "createdAt"
    )

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
        "custom"
    )

    private val userResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields> =
        moshi.adapter(UserResponseCommonFields::class.java, emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type"
    )

    /**
     * This is obtained with the same call as stringAdapter and only the declared type differs. The
     * null checks that separate required fields from optional ones happen in fromJson, not here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "channelId")

    /**
     * javaObjectType requests the boxed Integer adapter, which can return null for a JSON null,
     * unlike the primitive int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "channelMemberCount")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "receivedAt")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shadow")

    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
            "channelCustom"
        )

    private val nullableUserResponseCommonFieldsAdapter:
            JsonAdapter<UserResponseCommonFields?> = moshi.adapter(UserResponseCommonFields::class.java,
        emptySet(), "createdBy")

    /**
     * This caches the synthetic constructor after the first reflective lookup. It is marked
     * volatile so that a reference stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<UserUnbannedEvent>? = null

    /**
     * The capacity 39 is the exact length of "GeneratedJsonAdapter(UserUnbannedEvent)": 21
     * characters for the prefix with its parenthesis, 17 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserUnbannedEvent").append(')')
    }

    /**
     * createdAt and user throw unexpectedNull when the JSON holds null and missingProperty when
     * the key is absent. custom and type reject an explicit null but fall back to the constructor
     * defaults when absent. The other ten parameters accept null as a value.
     */
    override fun fromJson(reader: JsonReader): UserUnbannedEvent {
        var createdAt: ExactDate? = null
        var custom: Map<String, Any?>? = null
        var user: UserResponseCommonFields? = null
        var type: String? = null
        var channelId: String? = null
        var channelMemberCount: Int? = null
        var channelMessageCount: Int? = null
        var channelType: String? = null
        var cid: String? = null
        var receivedAt: Date? = null
        var shadow: Boolean? = null
        var team: String? = null
        var channelCustom: Map<String, Any?>? = null
        var createdBy: UserResponseCommonFields? = null
        // The mask starts with all 32 bits set, and bit i is cleared when parameter i is read (0
        // is createdAt, 13 is createdBy). A bit that is still set tells the synthetic constructor
        // to use that parameter's default. Bits 0 and 2 are never cleared, because createdAt and
        // user are checked separately instead.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means that no name in options matched.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped, so an unknown key is ignored even
                    // when its value is a whole nested object or array.
                    reader.skipValue()
                }
                0 -> createdAt = exactDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                1 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    // The bit is cleared only after the null check passes. A cleared bit for
                    // custom or type therefore guarantees a non-null value, and the casts in the
                    // direct constructor call depend on this.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> user = userResponseCommonFieldsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                3 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // An explicit JSON null still clears the bit, so null is passed instead of the
                    // constructor's default for this parameter.
                    channelId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    channelMemberCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    channelMessageCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    channelType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    receivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    shadow = nullableBooleanAdapter.fromJson(reader)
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
                    createdBy = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // In 0xffffc005 only bits 0, 2 and 14 upward are set, which means every parameter from 1
        // and from 3 to 13 was present. Example: if only "shadow" is missing, bit 10 stays set,
        // mask0 is 0xffffc405 and the reflective branch runs.
        if (mask0 == 0xffffc005.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserUnbannedEvent(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom = custom as Map<String, Any?>,
                user = user ?: throw Util.missingProperty("user", "user", reader),
                type = type as String,
                channelId = channelId,
                channelMemberCount = channelMemberCount,
                channelMessageCount = channelMessageCount,
                channelType = channelType,
                cid = cid,
                receivedAt = receivedAt,
                shadow = shadow,
                team = team,
                channelCustom = channelCustom,
                createdBy = createdBy
            )
        } else {
            // Reflectively invoke the synthetic constructor that applies defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    UserUnbannedEvent::class.java.getDeclaredConstructor(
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
                        Boolean::class.javaObjectType,
                        String::class.java,
                        Map::class.java,
                        UserResponseCommonFields::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Argument order must match the getDeclaredConstructor parameter list. The mask tells
            // the synthetic constructor which arguments to replace with defaults, and the trailing
            // null fills the marker slot. A missing createdAt or user throws before the instance
            // is created.
            @Suppress("LocalVariableName")
            return localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                custom,
                user ?: throw Util.missingProperty("user", "user", reader),
                type,
                channelId,
                channelMemberCount,
                channelMessageCount,
                channelType,
                cid,
                receivedAt,
                shadow,
                team,
                channelCustom,
                createdBy,
                mask0,
                null
            )
        }
    }

    /**
     * Nulls in optional fields are passed to the delegates. Whether those keys then appear as JSON
     * null or are dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserUnbannedEvent?) {
        // A null event is rejected here; wrap the adapter with nullSafe() to read and write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, whichever keys were present when the
        // event was read.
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
        writer.name("received_at")
        nullableDateAdapter.toJson(writer, value_.receivedAt)
        writer.name("shadow")
        nullableBooleanAdapter.toJson(writer, value_.shadow)
        writer.name("team")
        nullableStringAdapter.toJson(writer, value_.team)
        writer.name("channel_custom")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
        writer.name("created_by")
        nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.createdBy)
        writer.endObject()
    }
}
