/*
 * Converts FullUserResponse to and from JSON with Moshi, mapping snake_case keys such as
 * created_at and total_unread_count to the Kotlin properties. The constructor looks up one
 * delegate adapter per property type and keeps it for later calls. fromJson reads the object once,
 * holding each recognised value in a local and clearing one mask bit for every property that has a
 * default. It then calls the constructor directly when all of those appeared, or otherwise calls,
 * through reflection, a constructor that takes the mask and fills the absent ones from their
 * defaults. toJson writes all thirty keys in a fixed order.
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
import java.lang.reflect.Constructor
import java.util.Date

/**
 * All delegate adapters are resolved from the given Moshi instance when the adapter is built, so a
 * type Moshi cannot handle fails here rather than during the first read.
 */
class FullUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FullUserResponse>() {
    /**
     * Used only for diagnostics; 38 is an initial buffer size, and the resulting text is
     * GeneratedJsonAdapter(FullUserResponse).
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("FullUserResponse").append(')')
    }

    /**
     * The index of each name in this list is the branch number matched in fromJson, so inserting,
     * removing or reordering a name means renumbering those branches and keeping toJson in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banned", "created_at", "id", "invisible",
        "language", "online", "role", "shadow_banned", "total_unread_count", "unread_channels", "unread_count",
        "unread_threads", "updated_at", "blocked_user_ids", "channel_mutes", "devices", "mutes", "teams", "custom",
        "avg_response_time", "ban_expires", "deactivated_at", "deleted_at", "image", "last_active", "name",
        "revoke_tokens_issued_before", "latest_hidden_channels", "privacy_settings", "teams_role")

    /**
     * One adapter instance serves every Boolean property: banned, invisible, online and
     * shadow_banned.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "banned")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Built for the primitive int class, so it is only used for the four required unread counters;
     * the nullable avg_response_time has its own boxed adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalUnreadCount")

    /**
     * Shared by blocked_user_ids and teams, both read as lists of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, String::class.java), emptySet(), "blockedUserIds")

    private val listOfChannelMuteAdapter: JsonAdapter<List<ChannelMute>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, ChannelMute::class.java), emptySet(),
            "channelMutes")

    private val listOfDeviceResponseAdapter: JsonAdapter<List<DeviceResponse>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, DeviceResponse::class.java), emptySet(),
            "devices")

    private val listOfUserMuteResponseAdapter: JsonAdapter<List<UserMuteResponse>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, UserMuteResponse::class.java),
            emptySet(), "mutes")

    /**
     * Values in custom are untyped, so Moshi's Object adapter decides their Kotlin types, and
     * entries may hold null.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
            emptySet(), "custom")

    /**
     * The boxed Integer type is used here so that a JSON null can come back as null instead of
     * being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "avgResponseTime")

    /**
     * Shared by the five optional timestamps: ban_expires, deactivated_at, deleted_at, last_active
     * and revoke_tokens_issued_before.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "banExpires")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, String::class.java), emptySet(), "latestHiddenChannels")

    private val nullablePrivacySettingsResponseAdapter: JsonAdapter<PrivacySettingsResponse?> =
            moshi.adapter(PrivacySettingsResponse::class.java, emptySet(), "privacySettings")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(), "teamsRole")

    @Volatile
    private var constructorRef: Constructor<FullUserResponse>? = null

    /**
     * Reads one JSON object. A property missing from that object and a property present with a
     * null value are handled differently, which is why every property has its own local and
     * default-bearing properties also have a mask bit.
     */
    public override fun fromJson(reader: JsonReader): FullUserResponse {
        // Each local stays null until its key is read. For the thirteen required properties, still
        // being null after the loop means the key was absent.
        var banned: Boolean? = null
        var createdAt: Date? = null
        var id: String? = null
        var invisible: Boolean? = null
        var language: String? = null
        var online: Boolean? = null
        var role: String? = null
        var shadowBanned: Boolean? = null
        var totalUnreadCount: Int? = null
        var unreadChannels: Int? = null
        var unreadCount: Int? = null
        var unreadThreads: Int? = null
        var updatedAt: Date? = null
        var blockedUserIds: List<String>? = null
        var channelMutes: List<ChannelMute>? = null
        var devices: List<DeviceResponse>? = null
        var mutes: List<UserMuteResponse>? = null
        var teams: List<String>? = null
        var custom: Map<String, Any?>? = null
        var avgResponseTime: Int? = null
        var banExpires: Date? = null
        var deactivatedAt: Date? = null
        var deletedAt: Date? = null
        var image: String? = null
        var lastActive: Date? = null
        var name: String? = null
        var revokeTokensIssuedBefore: Date? = null
        var latestHiddenChannels: List<String>? = null
        var privacySettings: PrivacySettingsResponse? = null
        var teamsRole: Map<String, String>? = null
        // Starts with all 32 bits set. Bits 13 to 29 match parameter positions 13 to 29 of the
        // constructor (blocked_user_ids through teams_role), and a bit is cleared once that key
        // has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any key not listed
            // there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including nested objects or arrays, must
                    // be consumed so the reader lands on the next key.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required property is rejected immediately with a message
                    // naming both the Kotlin and the JSON name. If a key repeats, the later value
                    // overwrites the earlier one.
                    banned = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("banned", "banned", reader)
                }
                1 -> {
                    createdAt = dateAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt", "created_at", reader)
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                3 -> {
                    invisible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("invisible", "invisible", reader)
                }
                4 -> {
                    language = stringAdapter.fromJson(reader) ?: throw unexpectedNull("language", "language", reader)
                }
                5 -> {
                    online = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("online", "online", reader)
                }
                6 -> {
                    role = stringAdapter.fromJson(reader) ?: throw unexpectedNull("role", "role", reader)
                }
                7 -> {
                    shadowBanned = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("shadowBanned",
                            "shadow_banned", reader)
                }
                8 -> {
                    totalUnreadCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalUnreadCount",
                            "total_unread_count", reader)
                }
                9 -> {
                    unreadChannels = intAdapter.fromJson(reader) ?: throw unexpectedNull("unreadChannels",
                            "unread_channels", reader)
                }
                10 -> {
                    unreadCount = intAdapter.fromJson(reader) ?: throw unexpectedNull("unreadCount", "unread_count",
                            reader)
                }
                11 -> {
                    unreadThreads = intAdapter.fromJson(reader) ?: throw unexpectedNull("unreadThreads",
                            "unread_threads", reader)
                }
                12 -> {
                    updatedAt = dateAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt", "updated_at", reader)
                }
                13 -> {
                    blockedUserIds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("blockedUserIds",
                            "blocked_user_ids", reader)
                    // 0x2000 is bit 13, the bit for blockedUserIds, so inverting it and masking
                    // clears only that bit.
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    channelMutes = listOfChannelMuteAdapter.fromJson(reader) ?: throw unexpectedNull("channelMutes",
                            "channel_mutes", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    devices = listOfDeviceResponseAdapter.fromJson(reader) ?: throw unexpectedNull("devices",
                            "devices", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    mutes = listOfUserMuteResponseAdapter.fromJson(reader) ?: throw unexpectedNull("mutes", "mutes",
                            reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    teams = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("teams", "teams", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw unexpectedNull("custom", "custom",
                            reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    // An explicit JSON null still clears the bit, so a present-but-null
                    // avg_response_time becomes null in the result rather than the constructor's
                    // default value.
                    avgResponseTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
                20 -> {
                    banExpires = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    deactivatedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    deletedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv()
                }
                24 -> {
                    lastActive = nullableDateAdapter.fromJson(reader)
                    // 0xFEFFFFFF is the inverse of 0x1000000 (bit 24, lastActive), written as a
                    // hex literal; it needs toInt() because the value exceeds Int.MAX_VALUE.
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    revokeTokensIssuedBefore = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    latestHiddenChannels = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    privacySettings = nullablePrivacySettingsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    teamsRole = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xDFFFFFFF.toInt()
                }
            }
        }
        // Consumes the closing brace; any problem with the object's structure is reported here,
        // before any object is built.
        reader.endObject()
        // -1073733633 is -1 with bits 13 to 29 cleared (-1 - 1073733632), meaning every
        // default-bearing key was present. For example, a payload without image leaves bit 23
        // (0x800000) set, fails this check and takes the reflective path. The casts in the direct
        // call only remove nullability, since a cleared bit for a non-null list or map means its
        // branch stored a value.
        if (mask0 == -1073733633) {
            // All parameters with defaults are set, invoke the constructor directly
            return FullUserResponse(
                banned = banned ?: throw missingProperty("banned", "banned", reader),
                createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
                id = id ?: throw missingProperty("id", "id", reader),
                invisible = invisible ?: throw missingProperty("invisible", "invisible", reader),
                language = language ?: throw missingProperty("language", "language", reader),
                online = online ?: throw missingProperty("online", "online", reader),
                role = role ?: throw missingProperty("role", "role", reader),
                shadowBanned = shadowBanned ?: throw missingProperty("shadowBanned", "shadow_banned", reader),
                totalUnreadCount = totalUnreadCount ?: throw missingProperty("totalUnreadCount", "total_unread_count",
                        reader),
                unreadChannels = unreadChannels ?: throw missingProperty("unreadChannels", "unread_channels", reader),
                unreadCount = unreadCount ?: throw missingProperty("unreadCount", "unread_count", reader),
                unreadThreads = unreadThreads ?: throw missingProperty("unreadThreads", "unread_threads", reader),
                updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader),
                blockedUserIds = blockedUserIds as List<String>,
                channelMutes = channelMutes as List<ChannelMute>,
                devices = devices as List<DeviceResponse>,
                mutes = mutes as List<UserMuteResponse>,
                teams = teams as List<String>,
                custom = custom as Map<String, Any?>,
                avgResponseTime = avgResponseTime,
                banExpires = banExpires,
                deactivatedAt = deactivatedAt,
                deletedAt = deletedAt,
                image = image,
                lastActive = lastActive,
                name = name,
                revokeTokensIssuedBefore = revokeTokensIssuedBefore,
                latestHiddenChannels = latestHiddenChannels,
                privacySettings = privacySettings,
                teamsRole = teamsRole
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        var localConstructor = constructorRef
        // Only the first call that needs defaults pays for the lookup; later calls reuse
        // constructorRef.
        if (localConstructor == null) {
            // The signature lists the thirty property types in declaration order, with primitive
            // classes for the non-null Boolean and Int properties and the boxed Integer for
            // avgResponseTime. It then adds an Int for the mask and the marker type that tells
            // this constructor apart from the public one.
            localConstructor = FullUserResponse::class.java.getDeclaredConstructor(*arrayOf(Boolean::class.javaPrimitiveType, Date::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Date::class.java, List::class.java, List::class.java, List::class.java, List::class.java, List::class.java, Map::class.java, Int::class.javaObjectType, Date::class.java, Date::class.java, Date::class.java, String::class.java, Date::class.java, String::class.java, Date::class.java, List::class.java, PrivacySettingsResponse::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)).also {
                constructorRef = it
            }
        }
        // Required properties are still checked first, so an empty JSON object fails with a
        // missing-property error for banned. Unset optional locals are passed as null; the
        // constructor ignores each argument whose mask bit is still set and uses that parameter's
        // default instead. The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            banned ?: throw missingProperty("banned", "banned", reader),
            createdAt ?: throw missingProperty("createdAt", "created_at", reader),
            id ?: throw missingProperty("id", "id", reader),
            invisible ?: throw missingProperty("invisible", "invisible", reader),
            language ?: throw missingProperty("language", "language", reader),
            online ?: throw missingProperty("online", "online", reader),
            role ?: throw missingProperty("role", "role", reader),
            shadowBanned ?: throw missingProperty("shadowBanned", "shadow_banned", reader),
            totalUnreadCount ?: throw missingProperty("totalUnreadCount", "total_unread_count", reader),
            unreadChannels ?: throw missingProperty("unreadChannels", "unread_channels", reader),
            unreadCount ?: throw missingProperty("unreadCount", "unread_count", reader),
            unreadThreads ?: throw missingProperty("unreadThreads", "unread_threads", reader),
            updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader),
            blockedUserIds,
            channelMutes,
            devices,
            mutes,
            teams,
            custom,
            avgResponseTime,
            banExpires,
            deactivatedAt,
            deletedAt,
            image,
            lastActive,
            name,
            revokeTokensIssuedBefore,
            latestHiddenChannels,
            privacySettings,
            teamsRole,
            mask0,
            null
        )
    }

    /**
     * Writes every property under its JSON name, in the same order as options, and does no
     * filtering of its own.
     */
    public override fun toJson(writer: JsonWriter, value_: FullUserResponse?): Unit {
        // This adapter does not accept null; wrapping it with nullSafe() lets a null
        // FullUserResponse be written as JSON null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("banned")
        booleanAdapter.toJson(writer, value_.banned)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("invisible")
        booleanAdapter.toJson(writer, value_.invisible)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("shadow_banned")
        booleanAdapter.toJson(writer, value_.shadowBanned)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, value_.totalUnreadCount)
        writer.name("unread_channels")
        intAdapter.toJson(writer, value_.unreadChannels)
        writer.name("unread_count")
        intAdapter.toJson(writer, value_.unreadCount)
        writer.name("unread_threads")
        intAdapter.toJson(writer, value_.unreadThreads)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("blocked_user_ids")
        listOfStringAdapter.toJson(writer, value_.blockedUserIds)
        writer.name("channel_mutes")
        listOfChannelMuteAdapter.toJson(writer, value_.channelMutes)
        writer.name("devices")
        listOfDeviceResponseAdapter.toJson(writer, value_.devices)
        writer.name("mutes")
        listOfUserMuteResponseAdapter.toJson(writer, value_.mutes)
        writer.name("teams")
        listOfStringAdapter.toJson(writer, value_.teams)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("avg_response_time")
        // For the nullable properties, whether a null value appears in the output or is dropped
        // along with its name depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.avgResponseTime)
        writer.name("ban_expires")
        nullableDateAdapter.toJson(writer, value_.banExpires)
        writer.name("deactivated_at")
        nullableDateAdapter.toJson(writer, value_.deactivatedAt)
        writer.name("deleted_at")
        nullableDateAdapter.toJson(writer, value_.deletedAt)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("last_active")
        nullableDateAdapter.toJson(writer, value_.lastActive)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("revoke_tokens_issued_before")
        nullableDateAdapter.toJson(writer, value_.revokeTokensIssuedBefore)
        writer.name("latest_hidden_channels")
        nullableListOfStringAdapter.toJson(writer, value_.latestHiddenChannels)
        writer.name("privacy_settings")
        nullablePrivacySettingsResponseAdapter.toJson(writer, value_.privacySettings)
        writer.name("teams_role")
        nullableMapOfStringStringAdapter.toJson(writer, value_.teamsRole)
        // Closes the object opened by beginObject; the two calls must stay paired for the writer
        // to accept further values.
        writer.endObject()
    }
}
