/*
 * Converts DownstreamUserDto to and from JSON with Moshi, handing each property's value to a
 * per-type adapter taken from the Moshi instance at construction. Reading walks the object once
 * and matches each name against a fixed option list by index. Values go into locals, and a mask
 * loses one bit for each of the six properties that have constructor defaults. After the object
 * closes, required properties are checked and the DTO is built by a direct constructor call when
 * every defaulted property was present, or otherwise through Kotlin's synthetic defaults
 * constructor, whose handle is cached in a volatile field. Writing emits all twenty-six properties
 * in the same fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.models.ChannelMute
import io.getstream.chat.android.network.models.PrivacySettingsResponse
import io.getstream.chat.android.network.models.PushPreferencesResponse
import io.getstream.chat.android.network.models.UserMuteResponse
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [DownstreamUserDto].
 */
class DownstreamUserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownstreamUserDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering,
     * inserting or removing a name shifts every case there; for example "banned" is index 7 and
     * reaches case 7. Matching is exact, so a key spelled "extra_data" would not match "extraData"
     * and would be skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "image",
        "role",
        "invisible",
        "privacy_settings",
        "language",
        "banned",
        "devices",
        "online",
        "created_at",
        "deactivated_at",
        "updated_at",
        "last_active",
        "total_unread_count",
        "unread_channels",
        "unread_count",
        "unread_threads",
        "mutes",
        "teams",
        "teams_role",
        "channel_mutes",
        "blocked_user_ids",
        "avg_response_time",
        "push_preferences",
        "extraData",
    )

    /**
     * There is one adapter per Java type, shared by every property of that type. This one reads id
     * and role, both required, so a null it returns becomes an unexpected-null error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by name, image and language, all of which keep a JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Uses the boxed Boolean type so that invisible can hold null; the primitive adapter below
     * serves banned and online.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "invisible",
        )

    private val nullablePrivacySettingsResponseAdapter: JsonAdapter<PrivacySettingsResponse?> =
        moshi.adapter(
            PrivacySettingsResponse::class.java,
            emptySet(),
            "privacy_settings",
        )

    /**
     * Serves banned and online. The Kotlin Boolean class here is the primitive type, matching the
     * primitive parameter types in the reflective constructor lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "banned",
        )

    /**
     * Built from the parameterized List<DeviceDto> type so that Moshi resolves the element adapter
     * for DeviceDto.
     */
    private val nullableListOfDeviceDtoAdapter: JsonAdapter<List<DeviceDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeviceDto::class.java,
            ),
            emptySet(),
            "devices",
        )

    /**
     * Shared by created_at, deactivated_at, updated_at and last_active; how dates are parsed is
     * decided by the adapter the Moshi instance supplies for Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "created_at",
        )

    /**
     * Serves the four unread counters.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "total_unread_count",
        )

    private val nullableListOfUserMuteResponseAdapter: JsonAdapter<List<UserMuteResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserMuteResponse::class.java,
            ),
            emptySet(),
            "mutes",
        )

    /**
     * Non-null list type for teams. The same element type appears again below as a nullable list
     * for blocked_user_ids, so one Java type ends up with two adapter fields.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "teams",
        )

    /**
     * teams_role maps string keys to string values.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "teams_role",
        )

    private val nullableListOfChannelMuteAdapter: JsonAdapter<List<ChannelMute>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ChannelMute::class.java,
            ),
            emptySet(),
            "channel_mutes",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "blocked_user_ids",
        )

    /**
     * Boxed Long so that avg_response_time can stay null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "avg_response_time",
        )

    private val nullablePushPreferencesResponseAdapter: JsonAdapter<PushPreferencesResponse?> =
        moshi.adapter(
            PushPreferencesResponse::class.java,
            emptySet(),
            "push_preferences",
        )

    /**
     * extraData is read as a free-form map whose values are whatever the Moshi instance produces
     * for Any, and the property must not be null.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "extraData",
        )

    /**
     * Caches the synthetic constructor after the first reflective lookup. Volatile makes a stored
     * handle visible to other threads. Two threads racing on the first lookup may each resolve it,
     * which only repeats work because both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DownstreamUserDto>? = null

    /**
     * Returns a fixed label that names the target type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"DownstreamUserDto"})"

    override fun fromJson(reader: JsonReader): DownstreamUserDto {
        // Every property starts unset: nullable locals at null and the four counters at 0. The
        // zeros are placeholders only. When a counter is absent its mask bit stays set, and the
        // defaults constructor replaces the zero with the declared default.
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var role: String? = null
        var invisible: Boolean? = null
        var privacy_settings: PrivacySettingsResponse? = null
        var language: String? = null
        var banned: Boolean? = null
        var devices: List<DeviceDto>? = null
        var online: Boolean? = null
        var created_at: Date? = null
        var deactivated_at: Date? = null
        var updated_at: Date? = null
        var last_active: Date? = null
        var total_unread_count: Int = 0
        var unread_channels: Int = 0
        var unread_count: Int = 0
        var unread_threads: Int = 0
        var mutes: List<UserMuteResponse>? = null
        var teams: List<String>? = null
        var teams_role: Map<String, String>? = null
        var channel_mutes: List<ChannelMute>? = null
        var blocked_user_ids: List<String>? = null
        var avg_response_time: Long? = null
        var push_preferences: PushPreferencesResponse? = null
        var extraData: Map<String, Any>? = null
        // mask0 starts with all 32 bits set. Reading a defaulted property clears its bit:
        // invisible is bit 4 (0x10), the counters are bits 14 to 17, and teams is bit 19. Bits
        // belonging to other properties stay set and play no part in the direct-path check.
        var mask0 = -1
        // A non-object token makes beginObject throw, so input such as a JSON array fails before
        // any property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for any name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values, nested objects included, are consumed and
                    // dropped so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required properties throw at the offending key when the value is JSON null,
                // while an absent key is reported only after the object ends. A repeated key
                // overwrites the earlier value, here and in every other case.
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> image = nullableStringAdapter.fromJson(reader)
                3 ->
                    role = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "role",
                            "role",
                            reader,
                        )
                // Clearing bit 4 records presence, not non-nullness. An explicit "invisible": null
                // still clears the bit, so the result holds null instead of the declared default.
                4 -> {
                    invisible = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> privacy_settings = nullablePrivacySettingsResponseAdapter.fromJson(reader)
                6 -> language = nullableStringAdapter.fromJson(reader)
                // banned and online have no mask bit, so their absence is not filled in; it is
                // caught by missingProperty after endObject.
                7 ->
                    banned = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "banned",
                            "banned",
                            reader,
                        )
                8 -> devices = nullableListOfDeviceDtoAdapter.fromJson(reader)
                9 ->
                    online = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "online",
                            "online",
                            reader,
                        )
                10 -> created_at = nullableDateAdapter.fromJson(reader)
                11 -> deactivated_at = nullableDateAdapter.fromJson(reader)
                12 -> updated_at = nullableDateAdapter.fromJson(reader)
                13 -> last_active = nullableDateAdapter.fromJson(reader)
                // Each counter case both stores the value and clears a bit. 0x4000 is 1 shl 14,
                // and the next three cases clear bits 15, 16 and 17.
                14 -> {
                    total_unread_count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "total_unread_count",
                            "total_unread_count",
                            reader,
                        )
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    unread_channels = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unread_channels",
                            "unread_channels",
                            reader,
                        )
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    unread_count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unread_count",
                            "unread_count",
                            reader,
                        )
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    unread_threads = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unread_threads",
                            "unread_threads",
                            reader,
                        )
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> mutes = nullableListOfUserMuteResponseAdapter.fromJson(reader)
                // teams must be non-null when present. Clearing bit 19 only after a non-null read
                // is what makes the later teams!! on the direct path hold.
                19 -> {
                    teams = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "teams",
                            "teams",
                            reader,
                        )
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> teams_role = nullableMapOfStringStringAdapter.fromJson(reader)
                21 -> channel_mutes = nullableListOfChannelMuteAdapter.fromJson(reader)
                22 -> blocked_user_ids = nullableListOfStringAdapter.fromJson(reader)
                23 -> avg_response_time = nullableLongAdapter.fromJson(reader)
                24 -> push_preferences = nullablePushPreferencesResponseAdapter.fromJson(reader)
                // extraData has no mask bit, so it is required: a null value throws here, and
                // absence throws after the object ends.
                25 ->
                    extraData = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "extraData",
                            "extraData",
                            reader,
                        )
                else -> {
                }
            }
        }
        // endObject runs before the DTO is built so that the reader is positioned past the closing
        // brace for the caller.
        reader.endObject()
        // 0xfff43fef is -1 with bits 4, 14, 15, 16, 17 and 19 cleared: 0xffffffff minus 0x10,
        // minus 0x3c000 for the counters, minus 0x80000 for teams. Example: an input lacking only
        // "invisible" leaves mask0 at 0xfff43fff, which fails this test, so the reflective branch
        // runs and invisible gets its default.
        if (mask0 == 0xfff43fef.toInt()) {
            // All defaulted properties were present, call the constructor directly.
            @Suppress("UNCHECKED_CAST")
            return DownstreamUserDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                image = image,
                role = role ?: throw Util.missingProperty("role", "role", reader),
                invisible = invisible,
                privacy_settings = privacy_settings,
                language = language,
                banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
                devices = devices,
                online = online ?: throw Util.missingProperty("online", "online", reader),
                created_at = created_at,
                deactivated_at = deactivated_at,
                updated_at = updated_at,
                last_active = last_active,
                total_unread_count = total_unread_count,
                unread_channels = unread_channels,
                unread_count = unread_count,
                unread_threads = unread_threads,
                mutes = mutes,
                teams = teams!!,
                teams_role = teams_role,
                channel_mutes = channel_mutes,
                blocked_user_ids = blocked_user_ids,
                avg_response_time = avg_response_time,
                push_preferences = push_preferences,
                extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker).
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: DownstreamUserDto::class.java.getDeclaredConstructor(
                /* id */ String::class.java,
                /* name */ String::class.java,
                /* image */ String::class.java,
                /* role */ String::class.java,
                /* invisible */ Boolean::class.javaObjectType,
                /* privacy_settings */ PrivacySettingsResponse::class.java,
                /* language */ String::class.java,
                /* banned */ Boolean::class.javaPrimitiveType,
                /* devices */ List::class.java,
                /* online */ Boolean::class.javaPrimitiveType,
                /* created_at */ Date::class.java,
                /* deactivated_at */ Date::class.java,
                /* updated_at */ Date::class.java,
                /* last_active */ Date::class.java,
                /* total_unread_count */ Int::class.javaPrimitiveType,
                /* unread_channels */ Int::class.javaPrimitiveType,
                /* unread_count */ Int::class.javaPrimitiveType,
                /* unread_threads */ Int::class.javaPrimitiveType,
                /* mutes */ List::class.java,
                /* teams */ List::class.java,
                /* teams_role */ Map::class.java,
                /* channel_mutes */ List::class.java,
                /* blocked_user_ids */ List::class.java,
                /* avg_response_time */ Long::class.javaObjectType,
                /* push_preferences */ PushPreferencesResponse::class.java,
                /* extraData */ Map::class.java,
                /* mask0 */ Int::class.javaPrimitiveType,
                /* marker */ Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The arguments must line up one-to-one with the parameter types resolved above, and
            // the marker slot takes null. mask0 tells the synthetic constructor which defaulted
            // parameters to fill itself; for those, the value passed here, such as a null teams or
            // a zero counter, is ignored. Required properties are checked in argument order, so if
            // both id and online are missing, id is the one reported.
            return localConstructor.newInstance(
                /* p0 id */
                id ?: throw Util.missingProperty("id", "id", reader),
                /* p1 name */
                name,
                /* p2 image */
                image,
                /* p3 role */
                role ?: throw Util.missingProperty("role", "role", reader),
                /* p4 invisible */
                invisible,
                /* p5 privacy_settings */
                privacy_settings,
                /* p6 language */
                language,
                /* p7 banned */
                banned ?: throw Util.missingProperty("banned", "banned", reader),
                /* p8 devices */
                devices,
                /* p9 online */
                online ?: throw Util.missingProperty("online", "online", reader),
                /* p10 created_at */
                created_at,
                /* p11 deactivated_at */
                deactivated_at,
                /* p12 updated_at */
                updated_at,
                /* p13 last_active */
                last_active,
                /* p14 total_unread_count */
                total_unread_count,
                /* p15 unread_channels */
                unread_channels,
                /* p16 unread_count */
                unread_count,
                /* p17 unread_threads */
                unread_threads,
                /* p18 mutes */
                mutes,
                /* p19 teams */
                teams,
                /* p20 teams_role */
                teams_role,
                /* p21 channel_mutes */
                channel_mutes,
                /* p22 blocked_user_ids */
                blocked_user_ids,
                /* p23 avg_response_time */
                avg_response_time,
                /* p24 push_preferences */
                push_preferences,
                /* p25 extraData */
                extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
                /* p26 mask0 */
                mask0,
                /* p27 marker */
                null,
            )
        }
    }

    /**
     * Writes every property in the options order and passes nulls to the nullable adapters.
     * Whether a null member appears in the output is left to the writer's null-serialization
     * setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DownstreamUserDto?,
    ) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with the same spelling fromJson matches, so output read back through
        // this adapter reaches the same cases.
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("name")
        nullableStringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("image")
        nullableStringAdapter.toJson(
            writer,
            value_.image,
        )
        writer.name("role")
        stringAdapter.toJson(
            writer,
            value_.role,
        )
        writer.name("invisible")
        nullableBooleanAdapter.toJson(
            writer,
            value_.invisible,
        )
        writer.name("privacy_settings")
        nullablePrivacySettingsResponseAdapter.toJson(
            writer,
            value_.privacy_settings,
        )
        writer.name("language")
        nullableStringAdapter.toJson(
            writer,
            value_.language,
        )
        // banned and online are non-null Booleans written through the primitive adapter.
        writer.name("banned")
        booleanAdapter.toJson(
            writer,
            value_.banned,
        )
        writer.name("devices")
        nullableListOfDeviceDtoAdapter.toJson(
            writer,
            value_.devices,
        )
        writer.name("online")
        booleanAdapter.toJson(
            writer,
            value_.online,
        )
        writer.name("created_at")
        nullableDateAdapter.toJson(
            writer,
            value_.created_at,
        )
        writer.name("deactivated_at")
        nullableDateAdapter.toJson(
            writer,
            value_.deactivated_at,
        )
        writer.name("updated_at")
        nullableDateAdapter.toJson(
            writer,
            value_.updated_at,
        )
        writer.name("last_active")
        nullableDateAdapter.toJson(
            writer,
            value_.last_active,
        )
        // The counters are always written. Re-reading this output therefore clears all four
        // counter bits and keeps the written values rather than the defaults.
        writer.name("total_unread_count")
        intAdapter.toJson(
            writer,
            value_.total_unread_count,
        )
        writer.name("unread_channels")
        intAdapter.toJson(
            writer,
            value_.unread_channels,
        )
        writer.name("unread_count")
        intAdapter.toJson(
            writer,
            value_.unread_count,
        )
        writer.name("unread_threads")
        intAdapter.toJson(
            writer,
            value_.unread_threads,
        )
        writer.name("mutes")
        nullableListOfUserMuteResponseAdapter.toJson(
            writer,
            value_.mutes,
        )
        // teams is a non-null list, so it is always written as a JSON array.
        writer.name("teams")
        listOfStringAdapter.toJson(
            writer,
            value_.teams,
        )
        writer.name("teams_role")
        nullableMapOfStringStringAdapter.toJson(
            writer,
            value_.teams_role,
        )
        writer.name("channel_mutes")
        nullableListOfChannelMuteAdapter.toJson(
            writer,
            value_.channel_mutes,
        )
        writer.name("blocked_user_ids")
        nullableListOfStringAdapter.toJson(
            writer,
            value_.blocked_user_ids,
        )
        writer.name("avg_response_time")
        nullableLongAdapter.toJson(
            writer,
            value_.avg_response_time,
        )
        writer.name("push_preferences")
        nullablePushPreferencesResponseAdapter.toJson(
            writer,
            value_.push_preferences,
        )
        // extraData is written as a nested object under the literal key "extraData", the same key
        // fromJson reads.
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(
            writer,
            value_.extraData,
        )
        // Closes the object opened by beginObject. Every name above is followed by exactly one
        // value, which the writer needs in order to accept the close.
        writer.endObject()
    }
}
