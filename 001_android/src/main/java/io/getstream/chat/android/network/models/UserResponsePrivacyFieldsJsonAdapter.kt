/*
 * Converts UserResponsePrivacyFields to and from JSON with Moshi, mapping snake_case JSON keys
 * onto the Kotlin properties. The constructor fetches one delegate adapter per property type from
 * the given Moshi instance, and both directions route each property through its delegate. fromJson
 * tracks which defaulted properties appeared in a bit mask and uses it to choose between the plain
 * constructor and the Kotlin synthetic defaults constructor. That reflective constructor is looked
 * up lazily and cached in a field shared across calls and threads.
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

public class UserResponsePrivacyFieldsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserResponsePrivacyFields>() {
    /**
     * The position of each key here is the number selectName returns, so the when branches in
     * fromJson depend on this exact order; inserting a key in the middle shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banned", "created_at", "id",
        "language", "online", "role", "updated_at", "blocked_user_ids", "teams", "custom",
        "avg_response_time", "deactivated_at", "deleted_at", "image", "invisible", "last_active",
        "name", "revoke_tokens_issued_before", "privacy_settings", "teams_role")

    /**
     * Non-null and nullable properties of the same Java type get separate fields, and the last
     * argument names the property the adapter is requested for.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "banned")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
        "createdAt")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "blockedUserIds")

    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "custom")

    /**
     * Int and Boolean use javaObjectType so the adapters handle boxed values, which lets a JSON
     * null come back as a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "avgResponseTime")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "deactivatedAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "image")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "invisible")

    private val nullablePrivacySettingsResponseAdapter: JsonAdapter<PrivacySettingsResponse?> =
        moshi.adapter(PrivacySettingsResponse::class.java, emptySet(), "privacySettings")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        String::class.java), emptySet(), "teamsRole")

    /**
     * Holds the reflective defaults constructor once found, so the lookup happens at most once per
     * adapter in the common case; Volatile makes a stored reference visible to other threads, and
     * if two threads race they both just perform the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserResponsePrivacyFields>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UserResponsePrivacyFields").append(')')
        }

    /**
     * Reads one JSON object into locals, one per property, then builds the result; a required
     * property absent from the JSON, or a non-null property given an explicit JSON null, makes it
     * throw instead of returning.
     */
    override fun fromJson(reader: JsonReader): UserResponsePrivacyFields {
        var banned: Boolean? = null
        var createdAt: Date? = null
        var id: String? = null
        var language: String? = null
        var online: Boolean? = null
        var role: String? = null
        var updatedAt: Date? = null
        var blockedUserIds: List<String>? = null
        var teams: List<String>? = null
        var custom: Map<String, Any?>? = null
        var avgResponseTime: Int? = null
        var deactivatedAt: Date? = null
        var deletedAt: Date? = null
        var image: String? = null
        var invisible: Boolean? = null
        var lastActive: Date? = null
        var name: String? = null
        var revokeTokensIssuedBefore: Date? = null
        var privacySettings: PrivacySettingsResponse? = null
        var teamsRole: Map<String, String>? = null
        // Starts with every bit set; bit n stands for constructor parameter n, and a bit is
        // cleared when that defaulted property is read, so a set bit later means the constructor
        // should apply that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options return -1 and are skipped together with their whole
                    // value, so extra server fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Indices 0 to 6 have no default, so they never touch mask0; their presence is
                    // only checked after the loop via the null locals.
                    banned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banned",
                            "banned", reader)
                }
                1 -> {
                    createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                            "created_at", reader)
                }
                2 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                3 -> {
                    language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                            "language", reader)
                }
                4 -> {
                    online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
                            "online", reader)
                }
                5 -> {
                    role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                            "role", reader)
                }
                6 -> {
                    updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                            "updated_at", reader)
                }
                7 -> {
                    blockedUserIds = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("blockedUserIds", "blocked_user_ids", reader)
                    // Indices 7 to 19 have defaults, and each clears bit 1 shl index, here 0x80
                    // for index 7, marking the value as supplied.
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    teams = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teams",
                            "teams", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("custom", "custom", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides the default while an absent key keeps it.
                    avgResponseTime = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    deactivatedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    deletedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    invisible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    lastActive = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    revokeTokensIssuedBefore = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    privacySettings = nullablePrivacySettingsResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                19 -> {
                    teamsRole = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv()
                }
            }
        }
        reader.endObject()
        // 0xfff0007f is -1 with bits 7 to 19 cleared, meaning every defaulted property was
        // present. For example, if teams is absent then bit 8 stays set, mask0 is 0xfff0017f, and
        // control falls through to the defaults constructor.
        if (mask0 == 0xfff0007f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UserResponsePrivacyFields(
                banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                language = language ?: throw Util.missingProperty("language", "language", reader),
                online = online ?: throw Util.missingProperty("online", "online", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at",
                        reader),
                blockedUserIds = blockedUserIds as List<String>,
                teams = teams as List<String>,
                custom = custom as Map<String, Any?>,
                avgResponseTime = avgResponseTime,
                deactivatedAt = deactivatedAt,
                deletedAt = deletedAt,
                image = image,
                invisible = invisible,
                lastActive = lastActive,
                name = name,
                revokeTokensIssuedBefore = revokeTokensIssuedBefore,
                privacySettings = privacySettings,
                teamsRole = teamsRole
            )
        }
        // Some defaulted parameters are missing, use the synthetic defaults constructor
        var localConstructor: Constructor<UserResponsePrivacyFields>? = constructorRef
        // The synthetic constructor takes the 20 property types, with banned and online as
        // primitive boolean, followed by an Int mask and a DefaultConstructorMarker; the types
        // must match the class's constructor exactly or getDeclaredConstructor throws.
        if (localConstructor == null) {
            localConstructor =
                UserResponsePrivacyFields::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Date::class.java,
                    List::class.java,
                    List::class.java,
                    Map::class.java,
                    Int::class.javaObjectType,
                    Date::class.java,
                    Date::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    Date::class.java,
                    PrivacySettingsResponse::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also {
                        // Cached only after a successful lookup, so a failing lookup is retried on
                        // the next call.
                        constructorRef =
                            it
                    }
        }
        // Required properties are still checked here; defaulted locals that were never read are
        // passed as null and replaced inside the constructor because their mask bits are still
        // set, and the final null fills the marker parameter.
        return localConstructor.newInstance(
            banned ?: throw Util.missingProperty("banned", "banned", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            language ?: throw Util.missingProperty("language", "language", reader),
            online ?: throw Util.missingProperty("online", "online", reader),
            role ?: throw Util.missingProperty("role", "role", reader),
            updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
            blockedUserIds,// get defaulted here when value was null
            teams,// get defaulted here when value was null
            custom,// get defaulted here when value was null
            avgResponseTime,
            deactivatedAt,
            deletedAt,
            image,
            invisible,
            lastActive,
            name,
            revokeTokensIssuedBefore,
            privacySettings,
            teamsRole,
            mask0,             // mask0
            null,
        )
    }

    /**
     * Writes all 20 keys in a fixed order on every call, with no key left out, and leaves how a
     * null value appears to each nullable delegate and the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: UserResponsePrivacyFields?) {
        // A null top-level value is rejected here; callers wanting null support must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call is immediately followed by its value, because JsonWriter expects a value
        // after every name inside an object.
        writer.name("banned")
        booleanAdapter.toJson(writer, value_.banned)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("online")
        booleanAdapter.toJson(writer, value_.online)
        writer.name("role")
        stringAdapter.toJson(writer, value_.role)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.name("blocked_user_ids")
        listOfStringAdapter.toJson(writer, value_.blockedUserIds)
        writer.name("teams")
        listOfStringAdapter.toJson(writer, value_.teams)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("avg_response_time")
        nullableIntAdapter.toJson(writer, value_.avgResponseTime)
        writer.name("deactivated_at")
        nullableDateAdapter.toJson(writer, value_.deactivatedAt)
        writer.name("deleted_at")
        nullableDateAdapter.toJson(writer, value_.deletedAt)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("invisible")
        nullableBooleanAdapter.toJson(writer, value_.invisible)
        writer.name("last_active")
        nullableDateAdapter.toJson(writer, value_.lastActive)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("revoke_tokens_issued_before")
        nullableDateAdapter.toJson(writer, value_.revokeTokensIssuedBefore)
        writer.name("privacy_settings")
        nullablePrivacySettingsResponseAdapter.toJson(writer, value_.privacySettings)
        writer.name("teams_role")
        nullableMapOfStringStringAdapter.toJson(writer, value_.teamsRole)
        writer.endObject()
    }
}
