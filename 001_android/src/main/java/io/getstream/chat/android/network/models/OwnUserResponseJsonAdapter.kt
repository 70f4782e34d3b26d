/*
 * Converts between JSON objects and OwnUserResponse values with Moshi. fromJson reads snake_case
 * keys into local variables through per-type delegate adapters, and toJson writes every property
 * back under the same keys. Properties that have no default throw when they are absent or null.
 * The eighteen later properties each own one bit in a 32-bit mask that records which keys were
 * seen. When all eighteen were seen, the Kotlin constructor is called directly; otherwise the mask
 * goes to a default-argument constructor found by reflection and cached in a volatile field, so
 * absent properties take their declared defaults.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Needs a Moshi that can supply adapters for every nested type. All lookups happen in this
 * constructor, so a missing adapter fails when this adapter is built rather than on the first
 * parse.
 */
public class OwnUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OwnUserResponse>() {
    /**
     * The position of each name in this list is the case number that fromJson switches on, so
     * reordering or inserting names shifts every branch and every mask bit. Names are matched
     * exactly as they appear in the JSON; for example, "created_at" is index 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banned", "created_at", "id",
            "invisible", "language", "online", "role", "total_unread_count", "unread_channels",
            "unread_count", "unread_threads", "updated_at", "channel_mutes", "devices",
            "mutes", "teams", "custom", "avg_response_time", "deactivated_at", "deleted_at",
            "image", "last_active", "name", "revoke_tokens_issued_before", "blocked_user_ids",
            "latest_hidden_channels", "privacy_settings", "push_preferences", "teams_role",
            "total_unread_count_by_team")

    /**
     * Each delegate is fetched from Moshi once and reused for every property of its type. The
     * trailing name is the first property that uses it, even when several share it; here banned,
     * invisible and online all share this one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "banned")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Primitive int lookup, used only for the four unread counters. A null result from it is
     * rejected with unexpectedNull in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalUnreadCount")

    private val listOfChannelMuteAdapter: JsonAdapter<List<ChannelMute>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChannelMute::class.java),
            emptySet(), "channelMutes")

    private val listOfDeviceResponseAdapter: JsonAdapter<List<DeviceResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeviceResponse::class.java),
            emptySet(), "devices")

    private val listOfUserMuteResponseAdapter: JsonAdapter<List<UserMuteResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserMuteResponse::class.java),
            emptySet(), "mutes")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "teams")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "custom")

    /**
     * Looked up with the boxed Integer type, unlike intAdapter, so avg_response_time may be JSON
     * null and is stored without a null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "avgResponseTime")

    /**
     * Same lookup arguments as dateAdapter; only the Kotlin nullability differs, and its results
     * are used without the unexpected-null check.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "deactivatedAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    /**
     * Same list type as listOfStringAdapter, but used for blocked_user_ids and
     * latest_hidden_channels, where a null result is kept rather than rejected.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "blockedUserIds")

    private val nullablePrivacySettingsResponseAdapter: JsonAdapter<PrivacySettingsResponse?> =
            moshi.adapter(PrivacySettingsResponse::class.java, emptySet(), "privacySettings")

    private val nullablePushPreferencesResponseAdapter: JsonAdapter<PushPreferencesResponse?> =
            moshi.adapter(PushPreferencesResponse::class.java, emptySet(), "pushPreferences")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "teamsRole")

    /**
     * The map values use the boxed Integer type because generic type arguments cannot be
     * primitive.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Int::class.javaObjectType), emptySet(), "totalUnreadCountByTeam")

    @Volatile
    private var constructorRef: Constructor<OwnUserResponse>? = null

    /**
     * The capacity of 37 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 15 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("OwnUserResponse").append(')')
    }

    /**
     * Reads one JSON object. Keys may come in any order, unknown keys are ignored, and a repeated
     * key overwrites the earlier value. It throws on a missing or null required property rather
     * than returning a partial object.
     */
    public override fun fromJson(reader: JsonReader): OwnUserResponse {
        var banned: Boolean? = null
        var createdAt: Date? = null
        var id: String? = null
        var invisible: Boolean? = null
        var language: String? = null
        var online: Boolean? = null
        var role: String? = null
        var totalUnreadCount: Int? = null
        var unreadChannels: Int? = null
        var unreadCount: Int? = null
        var unreadThreads: Int? = null
        var updatedAt: Date? = null
        var channelMutes: List<ChannelMute>? = null
        var devices: List<DeviceResponse>? = null
        var mutes: List<UserMuteResponse>? = null
        var teams: List<String>? = null
        var custom: Map<String, Any?>? = null
        var avgResponseTime: Int? = null
        var deactivatedAt: Date? = null
        var deletedAt: Date? = null
        var image: String? = null
        var lastActive: Date? = null
        var name: String? = null
        var revokeTokensIssuedBefore: Date? = null
        var blockedUserIds: List<String>? = null
        var latestHiddenChannels: List<String>? = null
        var privacySettings: PrivacySettingsResponse? = null
        var pushPreferences: PushPreferencesResponse? = null
        var teamsRole: Map<String, String>? = null
        var totalUnreadCountByTeam: Map<String, Int>? = null
        // Starts with all 32 bits set. Bits 12 to 29 belong to channel_mutes through
        // total_unread_count_by_team and are cleared when that key is read; bits 0 to 11 and 30 to
        // 31 are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 for a key not in that list.
          when (reader.selectName(options)) {
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Both the name and its whole value, including any nested object or array, must be
              // consumed so the reader lands on the next key.
              reader.skipValue()
            }
            0 -> {
              // Required scalar keys carry no mask bit; their presence is judged later by whether
              // the variable is still null. An explicit JSON null fails at once, and
              // unexpectedNull names both the Kotlin name and the JSON name.
              banned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banned", "banned",
                      reader)
            }
            1 -> {
              createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                      "created_at", reader)
            }
            2 -> {
              id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            }
            3 -> {
              invisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invisible",
                      "invisible", reader)
            }
            4 -> {
              language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                      "language", reader)
            }
            5 -> {
              online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online",
                      reader)
            }
            6 -> {
              role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
            }
            7 -> {
              totalUnreadCount = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("totalUnreadCount", "total_unread_count", reader)
            }
            8 -> {
              unreadChannels = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("unreadChannels", "unread_channels", reader)
            }
            9 -> {
              unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount",
                      "unread_count", reader)
            }
            10 -> {
              unreadThreads = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadThreads",
                      "unread_threads", reader)
            }
            11 -> {
              updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                      "updated_at", reader)
            }
            12 -> {
              channelMutes = listOfChannelMuteAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("channelMutes", "channel_mutes", reader)
              // Clears bit 12 (0xffffefff has only that bit off) to mark channel_mutes as
              // supplied. Each later case clears the next bit up, ending at bit 29 for
              // total_unread_count_by_team. Here the bit is cleared only after a non-null value,
              // since a null throws first.
              mask0 = mask0 and 0xffffefff.toInt()
            }
            13 -> {
              devices = listOfDeviceResponseAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("devices", "devices", reader)
              mask0 = mask0 and 0xffffdfff.toInt()
            }
            14 -> {
              mutes = listOfUserMuteResponseAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("mutes", "mutes", reader)
              mask0 = mask0 and 0xffffbfff.toInt()
            }
            15 -> {
              teams = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teams", "teams",
                      reader)
              mask0 = mask0 and 0xffff7fff.toInt()
            }
            16 -> {
              custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom",
                      "custom", reader)
              mask0 = mask0 and 0xfffeffff.toInt()
            }
            17 -> {
              // Nullable properties clear their bit even when the JSON value is null, so an
              // explicit null reaches the constructor instead of the declared default.
              avgResponseTime = nullableIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffdffff.toInt()
            }
            18 -> {
              deactivatedAt = nullableDateAdapter.fromJson(reader)
              mask0 = mask0 and 0xfffbffff.toInt()
            }
            19 -> {
              deletedAt = nullableDateAdapter.fromJson(reader)
              mask0 = mask0 and 0xfff7ffff.toInt()
            }
            20 -> {
              image = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffefffff.toInt()
            }
            21 -> {
              lastActive = nullableDateAdapter.fromJson(reader)
              mask0 = mask0 and 0xffdfffff.toInt()
            }
            22 -> {
              name = nullableStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xffbfffff.toInt()
            }
            23 -> {
              revokeTokensIssuedBefore = nullableDateAdapter.fromJson(reader)
              mask0 = mask0 and 0xff7fffff.toInt()
            }
            24 -> {
              blockedUserIds = nullableListOfStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfeffffff.toInt()
            }
            25 -> {
              latestHiddenChannels = nullableListOfStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xfdffffff.toInt()
            }
            26 -> {
              privacySettings = nullablePrivacySettingsResponseAdapter.fromJson(reader)
              mask0 = mask0 and 0xfbffffff.toInt()
            }
            27 -> {
              pushPreferences = nullablePushPreferencesResponseAdapter.fromJson(reader)
              mask0 = mask0 and 0xf7ffffff.toInt()
            }
            28 -> {
              teamsRole = nullableMapOfStringStringAdapter.fromJson(reader)
              mask0 = mask0 and 0xefffffff.toInt()
            }
            29 -> {
              totalUnreadCountByTeam = nullableMapOfStringIntAdapter.fromJson(reader)
              mask0 = mask0 and 0xdfffffff.toInt()
            }
          }
        }
        reader.endObject()
        // 0xc0000fff is the starting mask with bits 12 to 29 cleared, meaning every defaulted key
        // was present. For example, if only "image" is absent, bit 20 stays set, the mask is
        // 0xc0100fff, and the reflective branch is taken.
        if (mask0 == 0xc0000fff.toInt()) {
          // Direct call with no reflection. The !! on channelMutes through custom cannot fail
          // here, because their cleared bits prove that each was assigned a non-null value.
          return OwnUserResponse(
              banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
              createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
              id = id ?: throw Util.missingProperty("id", "id", reader),
              invisible = invisible ?: throw Util.missingProperty("invisible", "invisible", reader),
              language = language ?: throw Util.missingProperty("language", "language", reader),
              online = online ?: throw Util.missingProperty("online", "online", reader),
              role = role ?: throw Util.missingProperty("role", "role", reader),
              totalUnreadCount = totalUnreadCount ?: throw
                  Util.missingProperty("totalUnreadCount", "total_unread_count", reader),
              unreadChannels = unreadChannels ?: throw
                  Util.missingProperty("unreadChannels", "unread_channels", reader),
              unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unread_count",
                  reader),
              unreadThreads = unreadThreads ?: throw Util.missingProperty("unreadThreads",
                  "unread_threads", reader),
              updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
              channelMutes = channelMutes!!,
              devices = devices!!,
              mutes = mutes!!,
              teams = teams!!,
              custom = custom!!,
              avgResponseTime = avgResponseTime,
              deactivatedAt = deactivatedAt,
              deletedAt = deletedAt,
              image = image,
              lastActive = lastActive,
              name = name,
              revokeTokensIssuedBefore = revokeTokensIssuedBefore,
              blockedUserIds = blockedUserIds,
              latestHiddenChannels = latestHiddenChannels,
              privacySettings = privacySettings,
              pushPreferences = pushPreferences,
              teamsRole = teamsRole,
              totalUnreadCountByTeam = totalUnreadCountByTeam
          )
        } else {
          // Looks up the synthetic constructor whose parameters are the 30 properties, then an Int
          // mask, then the marker type. These parameter types must line up exactly with the
          // OwnUserResponse primary constructor, or getDeclaredConstructor throws
          // NoSuchMethodException.
          @Suppress("UNCHECKED_CAST")
          val localConstructor = this.constructorRef ?:
              OwnUserResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              Date::class.java, String::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Date::class.java,
              List::class.java, List::class.java, List::class.java, List::class.java, Map::class.java,
              Int::class.javaObjectType, Date::class.java, Date::class.java, String::class.java,
              Date::class.java, String::class.java, Date::class.java, List::class.java, List::class.java,
              PrivacySettingsResponse::class.java, PushPreferencesResponse::class.java, Map::class.java,
              Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  // Stores the constructor so later calls skip the reflective search.
                  this.constructorRef = it }
          // Required properties are still checked for presence here. Defaulted ones are passed as
          // read, possibly null, and the constructor substitutes the default wherever the matching
          // mask bit is still set. The final null fills the marker parameter.
          return localConstructor.newInstance(
              banned ?: throw Util.missingProperty("banned", "banned", reader),
              createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
              id ?: throw Util.missingProperty("id", "id", reader),
              invisible ?: throw Util.missingProperty("invisible", "invisible", reader),
              language ?: throw Util.missingProperty("language", "language", reader),
              online ?: throw Util.missingProperty("online", "online", reader),
              role ?: throw Util.missingProperty("role", "role", reader),
              totalUnreadCount ?: throw
                  Util.missingProperty("totalUnreadCount", "total_unread_count", reader),
              unreadChannels ?: throw
                  Util.missingProperty("unreadChannels", "unread_channels", reader),
              unreadCount ?: throw Util.missingProperty("unreadCount", "unread_count", reader),
              unreadThreads ?: throw Util.missingProperty("unreadThreads", "unread_threads", reader),
              updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
              channelMutes,
              devices,
              mutes,
              teams,
              custom,
              avgResponseTime,
              deactivatedAt,
              deletedAt,
              image,
              lastActive,
              name,
              revokeTokensIssuedBefore,
              blockedUserIds,
              latestHiddenChannels,
              privacySettings,
              pushPreferences,
              teamsRole,
              totalUnreadCountByTeam,
              mask0,
              null
          )
        }
      }

    /**
     * Writes all 30 keys in a fixed order, using the same delegates and JSON names that fromJson
     * reads.
     */
    public override fun toJson(writer: JsonWriter, value_: OwnUserResponse?) {
        // Accepts non-null values only; wrapping this adapter with nullSafe() writes JSON null for
        // a null value instead.
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key strings must stay in step with the names in options, or the JSON written here
        // would not read back into the same properties.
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
        // Nullable properties are always given a name here. Whether a null value is actually
        // emitted, or dropped together with its name, depends on the writer's serializeNulls
        // setting.
        nullableIntAdapter.toJson(writer, value_.avgResponseTime)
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
        writer.name("blocked_user_ids")
        nullableListOfStringAdapter.toJson(writer, value_.blockedUserIds)
        writer.name("latest_hidden_channels")
        nullableListOfStringAdapter.toJson(writer, value_.latestHiddenChannels)
        writer.name("privacy_settings")
        nullablePrivacySettingsResponseAdapter.toJson(writer, value_.privacySettings)
        writer.name("push_preferences")
        nullablePushPreferencesResponseAdapter.toJson(writer, value_.pushPreferences)
        writer.name("teams_role")
        nullableMapOfStringStringAdapter.toJson(writer, value_.teamsRole)
        writer.name("total_unread_count_by_team")
        nullableMapOfStringIntAdapter.toJson(writer, value_.totalUnreadCountByTeam)
        writer.endObject()
    }
}
