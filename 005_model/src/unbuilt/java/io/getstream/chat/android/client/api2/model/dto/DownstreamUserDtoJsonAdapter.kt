/*
 * Converts DownstreamUserDto to and from JSON with Moshi: fromJson walks the object's keys and
 * matches each against the options table by index. It hands each value to a per-type child adapter
 * held in a field, then builds the object, while toJson writes every property back under the same
 * keys in a fixed order. Parameters that have Kotlin defaults are tracked in an int bit mask, one
 * bit per option index, so reading can tell whether every such value arrived. When all did, the
 * constructor is called directly; otherwise a reflectively found defaults constructor is used and
 * cached in constructorRef for later calls.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [DownstreamUserDto].
 */
internal class DownstreamUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamUserDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, and the same
     * index is the bit used in mask0, so this order must stay in step with the when branches and
     * the mask constants.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "image", "role", "invisible", "banned", "devices", "online", "created_at",
        "updated_at", "last_active", "total_unread_count", "unread_channels", "unread_count",
        "mutes", "teams", "channel_mutes", "extraData"
    )

    /**
     * Memoizing adapters for all properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * One adapter serves every property of the same type: the string adapter above covers id,
     * name, image and role, and this one covers invisible, banned and online. The trailing name
     * argument only labels the property in error messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "invisible")

    private val nullableListOfDeviceDtoAdapter: JsonAdapter<List<DeviceDto>?> =
        moshi.adapter<List<DeviceDto>?>(
            Types.newParameterizedType(List::class.java, DeviceDto::class.java),
            emptySet(), "devices"
        )

    /**
     * Dates are read and written by whatever adapter the supplied Moshi instance resolves for
     * Date, and this one instance is shared by created_at, updated_at and last_active.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "created_at")

    /**
     * Shared by all three unread counters.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total_unread_count")

    private val nullableListOfDownstreamMuteDtoAdapter: JsonAdapter<List<DownstreamMuteDto>?> =
        moshi.adapter<List<DownstreamMuteDto>?>(
            Types.newParameterizedType(List::class.java, DownstreamMuteDto::class.java),
            emptySet(), "mutes"
        )

    /**
     * The list type is non-null, so a JSON null for teams is rejected in fromJson rather than
     * stored.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "teams"
        )

    private val nullableListOfDownstreamChannelMuteDtoAdapter: JsonAdapter<List<DownstreamChannelMuteDto>?> =
        moshi.adapter<List<DownstreamChannelMuteDto>?>(
            Types.newParameterizedType(List::class.java, DownstreamChannelMuteDto::class.java),
            emptySet(), "channel_mutes"
        )

    /**
     * Values are read as untyped Any, so their Kotlin types come from Moshi's standard handling of
     * JSON objects, arrays and scalars.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter<Map<String, Any>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(), "extraData"
        )

    /**
     * The cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DownstreamUserDto>? = null
    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DownstreamUserDto {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var role: String? = null
        // Primitives start at placeholder values; when a defaulted value is absent, the defaults
        // constructor ignores the placeholder because the matching mask bit is still set.
        var invisible = false
        var banned: Boolean? = null
        var devices: List<DeviceDto>? = null
        var online: Boolean? = null
        var created_at: Date? = null
        var updated_at: Date? = null
        var last_active: Date? = null
        var total_unread_count = 0
        var unread_channels = 0
        var unread_count = 0
        var mutes: List<DownstreamMuteDto>? = null
        var teams: List<String>? = null
        var channel_mutes: List<DownstreamChannelMuteDto>? = null
        var extraData: Map<String, Any>? = null
        // All 32 bits start set, and each defaulted parameter clears its bit (1 shl option index)
        // once a non-null value is read. For example, name at index 1 clears 2, and image at index
        // 2 clears 4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, role, banned, online and extraData have no default: a JSON null throws here,
                // and an absent key is reported later through Util.missingProperty.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    // The bit is cleared only after a non-null assignment, which is why the direct
                    // constructor path can apply !! to name.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    image = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> role = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("role", "role", reader)
                4 -> {
                    invisible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invisible", "invisible", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> banned = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banned", "banned", reader)
                // Nullable properties without a default accept JSON null and stay null when the
                // key is absent; they never touch the mask.
                6 -> devices = nullableListOfDeviceDtoAdapter.fromJson(reader)
                7 -> online = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("online", "online", reader)
                8 -> created_at = nullableDateAdapter.fromJson(reader)
                9 -> updated_at = nullableDateAdapter.fromJson(reader)
                10 -> last_active = nullableDateAdapter.fromJson(reader)
                11 -> {
                    // Counters fall back to their default only when the key is absent; an explicit
                    // JSON null throws instead.
                    total_unread_count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "total_unread_count", "total_unread_count", reader
                        )
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    unread_channels = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "unread_channels", "unread_channels", reader
                        )
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    unread_count = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unread_count", "unread_count", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> mutes = nullableListOfDownstreamMuteDtoAdapter.fromJson(reader)
                15 -> {
                    // teams is defaulted yet non-null: a present null throws, and an absent key
                    // leaves bit 0x8000 set so the constructor's default is used.
                    teams = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("teams", "teams", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> channel_mutes = nullableListOfDownstreamChannelMuteDtoAdapter.fromJson(reader)
                17 -> extraData = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("extraData", "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName discards the unmatched key, and skipValue consumes its whole value,
                    // nested objects or arrays included, leaving the reader on the next key.
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext returns false.
        reader.endObject()
        // The seven defaulted bits are 0x2, 0x4, 0x10, 0x800, 0x1000, 0x2000 and 0x8000, summing
        // to 0xB816, and clearing them from -1 gives 0xFFFF47E9. Equality therefore means every
        // defaulted key was read. If image were missing, bit 0x4 would stay set, the mask would be
        // 0xFFFF47ED, and the reflective branch would run.
        return if (mask0 == 0xffff47e9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            DownstreamUserDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name!!,
                image = image!!,
                role = role ?: throw Util.missingProperty("role", "role", reader),
                invisible = invisible,
                banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
                devices = devices,
                online = online ?: throw Util.missingProperty("online", "online", reader),
                created_at = created_at,
                updated_at = updated_at,
                last_active = last_active,
                total_unread_count = total_unread_count,
                unread_channels = unread_channels,
                unread_count = unread_count,
                mutes = mutes,
                teams = teams!!,
                channel_mutes = channel_mutes,
                extraData = extraData
                    ?: throw Util.missingProperty("extraData", "extraData", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<DownstreamUserDto> = this.constructorRef ?:
                DownstreamUserDto::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
                    Boolean::class.javaPrimitiveType, Date::class.java, Date::class.java, Date::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    List::class.java, List::class.java, List::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The constructor lookup takes the eighteen property types plus an Int mask slot and a
            // marker slot. Because constructorRef is volatile, concurrent first calls may each
            // look it up, but all store an equivalent constructor. mask0 tells the constructor
            // which arguments to replace with defaults, so the nulls or zeros passed for absent
            // defaulted values are not used.
            localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                image,
                role ?: throw Util.missingProperty("role", "role", reader),
                invisible,
                banned ?: throw Util.missingProperty("banned", "banned", reader),
                devices,
                online ?: throw Util.missingProperty("online", "online", reader),
                created_at,
                updated_at,
                last_active,
                total_unread_count,
                unread_channels,
                unread_count,
                mutes,
                teams,
                channel_mutes,
                extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes all eighteen keys in options order, even when a nullable value is null; how a null is
     * rendered is left to each child adapter.
     */
    override fun toJson(writer: JsonWriter, value: DownstreamUserDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("invisible")
        booleanAdapter.toJson(writer, value.invisible)
        writer.name("banned")
        // banned and online go through the same non-null boolean adapter as invisible.
        booleanAdapter.toJson(writer, value.banned)
        writer.name("devices")
        nullableListOfDeviceDtoAdapter.toJson(writer, value.devices)
        writer.name("online")
        booleanAdapter.toJson(writer, value.online)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.created_at)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updated_at)
        writer.name("last_active")
        nullableDateAdapter.toJson(writer, value.last_active)
        writer.name("total_unread_count")
        intAdapter.toJson(writer, value.total_unread_count)
        writer.name("unread_channels")
        intAdapter.toJson(writer, value.unread_channels)
        writer.name("unread_count")
        intAdapter.toJson(writer, value.unread_count)
        writer.name("mutes")
        nullableListOfDownstreamMuteDtoAdapter.toJson(writer, value.mutes)
        writer.name("teams")
        listOfStringAdapter.toJson(writer, value.teams)
        writer.name("channel_mutes")
        nullableListOfDownstreamChannelMuteDtoAdapter.toJson(writer, value.channel_mutes)
        writer.name("extraData")
        // extraData is written as a nested object under its own key, not merged into the top-level
        // fields.
        mapOfStringAnyAdapter.toJson(writer, value.extraData)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 equals the length of the finished text: 21 characters of prefix, 17 of
        // the class name and the closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("DownstreamUserDto")
            append(')')
        }
    }
}
