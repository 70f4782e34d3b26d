/*
 * Reads and writes the JSON object for a DownstreamUserDto with Moshi, mapping sixteen JSON names
 * onto the DTO's constructor parameters. fromJson matches each name against a fixed options table
 * and decodes its value with one of the delegate adapters built once in the constructor. It
 * records in a bit mask which of certain parameters were read. It then builds the object by
 * reflection through a cached constructor that takes that mask, so parameters that were not read
 * can take their defaults. toJson writes every property back under the same names, in the same
 * order as the options table.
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

internal class DownstreamUserDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamUserDto>() {
    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the numbered branches in fromJson; for example "total_unread_count" is index 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "role", "invisible",
            "banned", "devices", "online", "created_at", "updated_at", "last_active",
            "total_unread_count", "unread_channels", "unread_count", "mutes", "teams",
            "channel_mutes", "extraData")

    /**
     * One adapter serves every property of its type: this one decodes both id and role, and
     * booleanAdapter serves invisible, banned and online; the trailing name argument is only the
     * property named in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "invisible")

    /**
     * Unlike the other list adapters, devices is read without a null check, so an explicit JSON
     * null leaves devices null instead of failing.
     */
    private val nullableListOfDeviceDtoAdapter: JsonAdapter<List<DeviceDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DeviceDto::class.java),
            emptySet(), "devices")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "created_at")

    /**
     * Read results are Int? because fromJson can return null; fromJson rejects a null with
     * unexpectedNull before storing it into a plain Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "total_unread_count")

    private val listOfDownstreamMuteDtoAdapter: JsonAdapter<List<DownstreamMuteDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamMuteDto::class.java),
            emptySet(), "mutes")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "teams")

    private val listOfDownstreamChannelMuteDtoAdapter:
            JsonAdapter<List<DownstreamChannelMuteDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamChannelMuteDto::class.java), emptySet(), "channel_mutes")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "extraData")

    /**
     * Looked up by reflection on first use and then reused; volatile makes a constructor cached by
     * one thread visible to others, and two threads racing simply both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<DownstreamUserDto>? = null

    override fun toString(): String {
        // The initial capacity 39 equals the result's length: 21 characters for
        // "GeneratedJsonAdapter(", 17 for "DownstreamUserDto" and 1 for ")".
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("DownstreamUserDto").append(')')
        }
    }

    /**
     * Local variables start null or at a placeholder, so after the loop null means "never read"
     * for required properties, while primitives rely on the mask to tell a read value from the
     * placeholder.
     */
    override fun fromJson(reader: JsonReader): DownstreamUserDto {
        var id: String? = null
        var role: String? = null
        // false, 0 and null are placeholders only; if the name never appears, its mask bit stays
        // set and the constructor ignores this value for that parameter.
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
        // Each cleared bit marks a parameter that was read, so the constructor skips its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> role = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("role", "role", reader)
                2 -> {
                    invisible = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("invisible", "invisible", reader)
                    // Bit positions equal parameter positions: invisible is parameter 2, so ANDing
                    // -1 with 0xfffffffb clears bit 2 and leaves 0xfffffffb; total_unread_count
                    // later clears bit 9 the same way.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> banned = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("banned", "banned", reader)
                // A missing or null devices entry is passed as null, and no mask bit is cleared
                // for it or for the three dates below.
                4 -> devices = nullableListOfDeviceDtoAdapter.fromJson(reader)
                5 -> online = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("online", "online", reader)
                6 -> created_at = nullableDateAdapter.fromJson(reader)
                7 -> updated_at = nullableDateAdapter.fromJson(reader)
                8 -> last_active = nullableDateAdapter.fromJson(reader)
                9 -> {
                    total_unread_count = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("total_unread_count", "total_unread_count",
                            reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    unread_channels = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("unread_channels", "unread_channels", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    unread_count = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("unread_count", "unread_count", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    mutes = listOfDownstreamMuteDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mutes", "mutes", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    teams = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("teams", "teams", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    channel_mutes = listOfDownstreamChannelMuteDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("channel_mutes", "channel_mutes", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                // extraData is required: an explicit null fails here, and an absent key fails
                // later with missingProperty when the object is built.
                15 -> extraData = mapOfStringAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("extraData", "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This constructor takes the sixteen properties in declaration order, then the Int mask
        // and a marker argument, which is why its parameter list ends with Int and
        // DEFAULT_CONSTRUCTOR_MARKER.
        val localConstructor: Constructor<DownstreamUserDto> = this.constructorRef
                ?: DownstreamUserDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, List::class.java,
                Boolean::class.javaPrimitiveType, Date::class.java, Date::class.java,
                Date::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, List::class.java, List::class.java,
                List::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Absent required properties fail here with missingProperty, after the whole object was
        // consumed; mutes, teams and channel_mutes may still be null, but only when their bit is
        // set, so the constructor substitutes defaults for them; the final null fills the marker
        // slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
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

    override fun toJson(writer: JsonWriter, value: DownstreamUserDto?) {
        // Only a non-null DTO can be written; callers needing null output must wrap this adapter
        // with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including null devices and dates, so a round trip keeps the
        // same sixteen keys that fromJson recognizes.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("role")
        stringAdapter.toJson(writer, value.role)
        writer.name("invisible")
        booleanAdapter.toJson(writer, value.invisible)
        writer.name("banned")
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
        listOfDownstreamMuteDtoAdapter.toJson(writer, value.mutes)
        writer.name("teams")
        listOfStringAdapter.toJson(writer, value.teams)
        writer.name("channel_mutes")
        listOfDownstreamChannelMuteDtoAdapter.toJson(writer, value.channel_mutes)
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value.extraData)
        writer.endObject()
    }
}
