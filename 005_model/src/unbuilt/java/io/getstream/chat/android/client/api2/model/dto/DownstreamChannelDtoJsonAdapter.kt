/*
 * Reads and writes DownstreamChannelDto as a JSON object with Moshi, mapping 23 keys to the DTO
 * constructor parameters of the same names. Child values go through adapters taken from the Moshi
 * instance once, when this adapter is built, and reused on every call. fromJson walks the object
 * key by key and keeps each value in a local. A bit mask records which parameters with Kotlin
 * defaults were supplied: if all were, the primary constructor is called; otherwise a
 * default-aware constructor is found by reflection and cached. toJson writes every property in one
 * fixed order.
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
 * Holds only child adapters, fixed at construction, plus one lazily filled constructor cache, so
 * one instance can serve many calls; the Moshi instance is used only while the fields are
 * initialised.
 */
class DownstreamChannelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamChannelDto>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering or
     * inserting a key means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "id", "type", "name",
            "image", "watcher_count", "frozen", "last_message_at", "created_at", "deleted_at",
            "updated_at", "member_count", "messages", "members", "watchers", "read", "config",
            "created_by", "team", "cooldown", "pinned_messages", "own_capabilities", "extraData")

    /**
     * One String adapter serves cid, id, type, name, image and team; the trailing name argument
     * only labels the lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cid")

    /**
     * Shared by watcher_count, member_count and cooldown; a JSON null read through it ends in
     * Util.unexpectedNull in fromJson rather than being stored.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "watcher_count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "frozen")

    /**
     * Values from this adapter are stored even when null, unlike those from the String, Int,
     * Boolean and list adapters, so the four date keys accept JSON null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "last_message_at")

    /**
     * Reused for both messages and pinned_messages.
     */
    private val listOfDownstreamMessageDtoAdapter:
            JsonAdapter<List<DownstreamMessageDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamMessageDto::class.java), emptySet(), "messages")

    private val listOfDownstreamMemberDtoAdapter:
            JsonAdapter<List<DownstreamMemberDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamMemberDto::class.java), emptySet(), "members")

    private val listOfDownstreamUserDtoAdapter:
            JsonAdapter<List<DownstreamUserDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            DownstreamUserDto::class.java), emptySet(), "watchers")

    private val listOfDownstreamChannelUserReadAdapter:
            JsonAdapter<List<DownstreamChannelUserRead>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamChannelUserRead::class.java),
                emptySet(), "read")

    private val configDtoAdapter: JsonAdapter<ConfigDto> = moshi.adapter(ConfigDto::class.java,
            emptySet(), "config")

    /**
     * created_by is the one object-valued key whose null result is kept; config goes through a
     * separate adapter whose null result throws.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "created_by")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "own_capabilities")

    /**
     * extraData is read as an untyped map, so nested values take whatever shape Moshi's default
     * object handling gives them.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
                "extraData")

    @Volatile
    private var constructorRef: Constructor<DownstreamChannelDto>? = null

    /**
     * Capacity 42 only presizes the builder.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("DownstreamChannelDto").append(')') }

    /**
     * Reads one JSON object. It throws on a JSON null for any key that does not accept null, and
     * on a missing cid, id, type, frozen, config or extraData. Absent defaulted keys fall back to
     * the DTO's own defaults.
     */
    override fun fromJson(reader: JsonReader): DownstreamChannelDto {
        var cid: String? = null
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var image: String? = null
        // Int locals start at 0 because they cannot be null; when the key is absent the 0 is only
        // a placeholder that the default-aware constructor ignores.
        var watcherCount: Int = 0
        var frozen: Boolean? = null
        var lastMessageAt: Date? = null
        var createdAt: Date? = null
        var deletedAt: Date? = null
        var updatedAt: Date? = null
        var memberCount: Int = 0
        var messages: List<DownstreamMessageDto>? = null
        var members: List<DownstreamMemberDto>? = null
        var watchers: List<DownstreamUserDto>? = null
        var read: List<DownstreamChannelUserRead>? = null
        var config: ConfigDto? = null
        var createdBy: DownstreamUserDto? = null
        var team: String? = null
        var cooldown: Int = 0
        var pinnedMessages: List<DownstreamMessageDto>? = null
        var ownCapabilities: List<String>? = null
        var extraData: Map<String, Any>? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for any
            // key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed, nested content included, so the
                    // reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys without defaults only store the value; their absence is caught
                // after endObject, not here. A repeated key simply overwrites the earlier value.
                0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
                        "cid", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                3 -> {
                    name = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)
                    // Clearing bit 3 records that name was supplied; the bit index equals name's
                    // parameter position, and 0x08 is 1 shl 3.
                    mask0 = mask0 and 0x08.inv()
                }
                4 -> {
                    image = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    watcherCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("watcher_count", "watcher_count", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                // frozen is required and has no mask bit, so it is held in a nullable Boolean to
                // tell an absent key from false.
                6 -> frozen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frozen",
                        "frozen", reader)
                // No null check: a JSON null and an absent key both leave lastMessageAt null.
                7 -> lastMessageAt = nullableDateAdapter.fromJson(reader)
                8 -> createdAt = nullableDateAdapter.fromJson(reader)
                9 -> deletedAt = nullableDateAdapter.fromJson(reader)
                10 -> updatedAt = nullableDateAdapter.fromJson(reader)
                11 -> {
                    memberCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("member_count", "member_count", reader)
                    mask0 = mask0 and 0x0800.inv()
                }
                12 -> {
                    messages = listOfDownstreamMessageDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("messages", "messages", reader)
                    // 4096 is 0x1000, bit 12, the position of messages; the decimal spelling, also
                    // used for bits 18 to 21 below, does not change the meaning.
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    members = listOfDownstreamMemberDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("members", "members", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    watchers = listOfDownstreamUserDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("watchers", "watchers", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    read = listOfDownstreamChannelUserReadAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("read", "read", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                // config, like cid and frozen, clears no mask bit, so its absence is reported as a
                // missing property after the loop.
                16 -> config = configDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
                        "config", reader)
                17 -> createdBy = nullableDownstreamUserDtoAdapter.fromJson(reader)
                18 -> {
                    team = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("team", "team", reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    cooldown = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("cooldown", "cooldown", reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    pinnedMessages = listOfDownstreamMessageDtoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pinned_messages", "pinned_messages", reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    ownCapabilities = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("own_capabilities", "own_capabilities", reader)
                    mask0 = mask0 and 2097152.inv()
                }
                // extraData clears no mask bit, so it is required: if it is absent, decoding fails
                // with missingProperty after the loop.
                22 -> {
                    extraData = mapOfStringAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("extraData", "extraData", reader)
                }
            }
        }
        // The mask test below compares against -3995705, which is -1 with the twelve defaulted
        // bits cleared: bits 3 to 5 sum to 56, bits 11 to 15 to 63488, bits 18 to 21 to 3932160,
        // giving 3995704, and the inverse of 3995704 is -3995705. A single absent defaulted key
        // leaves its bit set and sends decoding to the reflective branch.
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be called directly
        if (mask0 == -3995705) {
            // On this branch every defaulted local was assigned a non-null value inside the loop,
            // so the casts on name, image, team and the lists cannot meet null.
            @Suppress("UNCHECKED_CAST")
            return DownstreamChannelDto(
                cid = cid ?: throw Util.missingProperty("cid",
                        "cid", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name as String,
                image = image as String,
                watcher_count = watcherCount,
                frozen = frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
                last_message_at = lastMessageAt,
                created_at = createdAt,
                deleted_at = deletedAt,
                updated_at = updatedAt,
                member_count = memberCount,
                messages = messages as List<DownstreamMessageDto>,
                members = members as List<DownstreamMemberDto>,
                watchers = watchers as List<DownstreamUserDto>,
                read = read as List<DownstreamChannelUserRead>,
                config = config ?: throw Util.missingProperty("config", "config", reader),
                created_by = createdBy,
                team = team as String,
                cooldown = cooldown,
                pinned_messages = pinnedMessages as List<DownstreamMessageDto>,
                own_capabilities = ownCapabilities as List<String>,
                extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader))
        } else {
            // The parameter list mirrors the DTO constructor with two extra trailing slots, an Int
            // mask and the default-constructor marker, matching the signature Kotlin gives the
            // synthetic constructor that applies default arguments.
            @Suppress("DEPRECATION") val localConstructor: Constructor<DownstreamChannelDto> =
                this.constructorRef
                    ?: DownstreamChannelDto::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Date::class.java, Date::class.java, Date::class.java, Date::class.java,
                            Int::class.javaPrimitiveType, List::class.java, List::class.java,
                            List::class.java, List::class.java, ConfigDto::class.java,
                            DownstreamUserDto::class.java, String::class.java, Int::class.javaPrimitiveType,
                            List::class.java, List::class.java, Map::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // For each bit still set in mask0, the constructor uses that parameter's declared
            // default and ignores the value passed, so the null or 0 placeholders never reach the
            // object. For example, if only team is absent, bit 18 stays set and team gets its
            // default. The final null fills the marker slot.
            val `localInstance` = localConstructor.newInstance(
                cid ?: throw Util.missingProperty("cid", "cid", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                name,
                image,
                watcherCount,
                frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
              lastMessageAt,
              createdAt,
              deletedAt,
              updatedAt,
              memberCount,
              messages,
              members,
              watchers,
              read,
                config ?: throw Util.missingProperty("config", "config", reader),
              createdBy,
              team,
              cooldown,
              pinnedMessages,
              ownCapabilities,
                extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
                mask0,
          null
        )
            return localInstance
        }
    }

    /**
     * Writes every key in the same order as options, nullable ones included, so output from this
     * method always carries the six keys fromJson requires.
     */
    override fun toJson(writer: JsonWriter, value_: DownstreamChannelDto?) {
        // A null DTO is rejected rather than written as JSON null; the message points to
        // nullSafe() for callers that need nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even when their value is null; whether such a pair is emitted or
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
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
        listOfDownstreamMessageDtoAdapter.toJson(writer, value_.pinned_messages)
        writer.name("own_capabilities")
        listOfStringAdapter.toJson(writer, value_.own_capabilities)
        writer.name("extraData")
        // extraData is written as one nested object under its own key, not merged into the top
        // level.
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
