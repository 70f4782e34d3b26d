/*
 * Converts a channel JSON object to and from DownstreamChannelDto using Moshi. A delegate adapter
 * for each key is resolved once from the Moshi instance when the adapter is built. fromJson
 * matches each key by its position in options, reads it through its delegate and records in a
 * bitmask which properties with defaults were seen. It then builds the object through the primary
 * constructor, or through a defaults constructor found by reflection and cached in constructorRef
 * when some of those properties were absent. toJson writes every property back under the same key
 * names in a fixed order.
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
 * All state for a single read is local to fromJson, so the only shared mutable state is the cached
 * constructor.
 */
public class DownstreamChannelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownstreamChannelDto>() {
    /**
     * The position of each name here is the number selectName returns, so the branch numbers in
     * fromJson must follow this order; inserting a key shifts every later branch and, because the
     * order also matches the constructor, its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "id", "type", "name",
            "image", "watcher_count", "frozen", "last_message_at", "created_at", "deleted_at",
            "updated_at", "member_count", "messages", "members", "watchers", "read", "config",
            "created_by", "team", "cooldown", "pinned_messages", "own_capabilities",
            "membership", "extraData")

    /**
     * Shared by cid, id, type and team; fromJson treats a null result from it as an error rather
     * than storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Shared by watcher_count, member_count and cooldown.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "watcher_count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "frozen")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "last_message_at")

    /**
     * Also reused for pinned_messages, since both keys hold lists of DownstreamMessageDto.
     */
    private val listOfDownstreamMessageDtoAdapter: JsonAdapter<List<DownstreamMessageDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamMessageDto::class.java), emptySet(), "messages")

    private val listOfDownstreamMemberDtoAdapter: JsonAdapter<List<DownstreamMemberDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamMemberDto::class.java), emptySet(), "members")

    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamUserDto::class.java), emptySet(), "watchers")

    private val listOfDownstreamChannelUserReadAdapter: JsonAdapter<List<DownstreamChannelUserRead>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamChannelUserRead::class.java), emptySet(), "read")

    private val configDtoAdapter: JsonAdapter<ConfigDto> = moshi.adapter(ConfigDto::class.java,
            emptySet(), "config")

    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "created_by")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "own_capabilities")

    private val nullableDownstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto?> =
            moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "membership")

    /**
     * Holds extraData as a map of arbitrary JSON values keyed by string.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "extraData")

    @Volatile
    private var constructorRef: Constructor<DownstreamChannelDto>? = null

    /**
     * Names the target type wherever the adapter is printed; 42 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DownstreamChannelDto").append(')')}

    override
    /**
     * Fails with unexpectedNull as soon as a non-nullable key holds JSON null, and with
     * missingProperty after the object closes if a required key never appeared; a repeated key
     * overwrites the earlier value.
     */
    public fun fromJson(reader: JsonReader): DownstreamChannelDto {
        var cid: String? = null
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var image: String? = null
        // This 0 never reaches the object on its own: when the key is absent its mask bit stays
        // set, so the defaults constructor uses the declared default instead; member_count and
        // cooldown work the same way.
        var watcher_count: Int? = 0
        var frozen: Boolean? = null
        var last_message_at: Date? = null
        var created_at: Date? = null
        var deleted_at: Date? = null
        var updated_at: Date? = null
        var member_count: Int? = 0
        var messages: List<DownstreamMessageDto>? = null
        var members: List<DownstreamMemberDto>? = null
        var watchers: List<DownstreamUserDto>? = null
        var read: List<DownstreamChannelUserRead>? = null
        var config: ConfigDto? = null
        var created_by: DownstreamUserDto? = null
        var team: String? = null
        var cooldown: Int? = 0
        var pinned_messages: List<DownstreamMessageDto>? = null
        var own_capabilities: List<String>? = null
        var membership: DownstreamMemberDto? = null
        var extraData: Map<String, Any?>? = null
        // Bit i stands for constructor parameter i; starting at all ones treats every property
        // with a default as absent until its key is read and its bit is cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
                        "cid", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // An explicit JSON null is kept as null here, and these nullable keys clear no
                // mask bit.
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> image = nullableStringAdapter.fromJson(reader)
                // Clearing bit 5, the position of watcher_count, tells the constructor to take the
                // value read rather than its default; 0x00000020.inv() is all ones except that
                // bit.
                5 -> {
                    watcher_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watcher_count",
                            "watcher_count", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                // frozen has no mask bit, so if it is absent the read fails after the loop rather
                // than falling back to a default.
                6 -> frozen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frozen",
                        "frozen", reader)
                7 -> last_message_at = nullableDateAdapter.fromJson(reader)
                8 -> created_at = nullableDateAdapter.fromJson(reader)
                9 -> deleted_at = nullableDateAdapter.fromJson(reader)
                10 -> updated_at = nullableDateAdapter.fromJson(reader)
                11 -> {
                    member_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_count",
                            "member_count", reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    // The bit is cleared only after the read succeeds, so a null that throws
                    // leaves no half-updated state behind.
                    messages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
                            "messages", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    members = listOfDownstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members",
                            "members", reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    watchers = listOfDownstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchers",
                            "watchers", reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    read = listOfDownstreamChannelUserReadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read",
                            "read", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                // config, like cid, id, type, frozen and extraData, has no mask bit, so its
                // absence is caught only after the object closes, by missingProperty.
                16 -> config = configDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
                        "config", reader)
                17 -> created_by = nullableDownstreamUserDtoAdapter.fromJson(reader)
                18 -> {
                    // team uses the non-null string adapter yet also clears a mask bit, so a JSON
                    // null fails while an absent key falls back to the declared default.
                    team = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team",
                            "team", reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    cooldown = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cooldown",
                            "cooldown", reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    pinned_messages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned_messages",
                            "pinned_messages", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    own_capabilities = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("own_capabilities",
                            "own_capabilities", reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> membership = nullableDownstreamMemberDtoAdapter.fromJson(reader)
                23 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData",
                        "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 5, 11 to 15 and 18 to 21 from -1 leaves 0xffc307df, so this equality holds
        // only when all ten keys with defaults were read; for example, a body without cooldown
        // leaves bit 19 set and takes the reflective branch.
        if (mask0 == 0xffc307df.toInt()) {
            // Every property with a mask bit was assigned on this path, so its !! cannot fail;
            // only the six required keys can still throw here.
            return DownstreamChannelDto(
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name,
                image = image,
                watcher_count = watcher_count!!,
                frozen = frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
                last_message_at = last_message_at,
                created_at = created_at,
                deleted_at = deleted_at,
                updated_at = updated_at,
                member_count = member_count!!,
                messages = messages!!,
                members = members!!,
                watchers = watchers!!,
                read = read!!,
                config = config ?: throw Util.missingProperty("config", "config", reader),
                created_by = created_by,
                team = team!!,
                cooldown = cooldown!!,
                pinned_messages = pinned_messages!!,
                own_capabilities = own_capabilities!!,
                membership = membership,
                extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
            )
        } else {
            // The lookup lists the 24 property types in declaration order, then the int mask and
            // the marker type taken by Kotlin's default-argument constructor; any mismatch with
            // DownstreamChannelDto's parameters makes getDeclaredConstructor throw
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: DownstreamChannelDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Date::class.java, Date::class.java, Date::class.java, Date::class.java,
                Int::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
                List::class.java, ConfigDto::class.java, DownstreamUserDto::class.java,
                String::class.java, Int::class.javaPrimitiveType, List::class.java, List::class.java,
                DownstreamMemberDto::class.java, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Properties whose bit is still set are passed as null or 0 and replaced by their
            // declared defaults; the required keys are still checked first, and the trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                cid ?: throw Util.missingProperty("cid", "cid", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                name,
                image,
                watcher_count,
                frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
                last_message_at,
                created_at,
                deleted_at,
                updated_at,
                member_count,
                messages,
                members,
                watchers,
                read,
                config ?: throw Util.missingProperty("config", "config", reader),
                created_by,
                team,
                cooldown,
                pinned_messages,
                own_capabilities,
                membership,
                extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
                mask0,
                null
            )
        }
    }

    override
    /**
     * Writes all 24 keys on every call, in the same order as options; whether a null property is
     * emitted or dropped is decided by the writer's serializeNulls setting.
     */
    public fun toJson(writer: JsonWriter, value_: DownstreamChannelDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("watcher_count")
        intAdapter.toJson(writer, value_.watcher_count)
        writer.name("frozen")
        booleanAdapter.toJson(writer, value_.frozen)
        writer.name("last_message_at")
        nullableDateAdapter.toJson(writer, value_.last_message_at)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.created_at)
        writer.name("deleted_at")
        nullableDateAdapter.toJson(writer, value_.deleted_at)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updated_at)
        writer.name("member_count")
        intAdapter.toJson(writer, value_.member_count)
        writer.name("messages")
        listOfDownstreamMessageDtoAdapter.toJson(writer, value_.messages)
        writer.name("members")
        listOfDownstreamMemberDtoAdapter.toJson(writer, value_.members)
        writer.name("watchers")
        listOfDownstreamUserDtoAdapter.toJson(writer, value_.watchers)
        writer.name("read")
        listOfDownstreamChannelUserReadAdapter.toJson(writer, value_.read)
        writer.name("config")
        configDtoAdapter.toJson(writer, value_.config)
        writer.name("created_by")
        nullableDownstreamUserDtoAdapter.toJson(writer, value_.created_by)
        writer.name("team")
        stringAdapter.toJson(writer, value_.team)
        writer.name("cooldown")
        intAdapter.toJson(writer, value_.cooldown)
        writer.name("pinned_messages")
        // pinned_messages is written with the same list adapter as messages.
        listOfDownstreamMessageDtoAdapter.toJson(writer, value_.pinned_messages)
        writer.name("own_capabilities")
        listOfStringAdapter.toJson(writer, value_.own_capabilities)
        writer.name("membership")
        nullableDownstreamMemberDtoAdapter.toJson(writer, value_.membership)
        writer.name("extraData")
        // extraData is written as a nested object under the literal key extraData, not merged into
        // the channel's own fields.
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
