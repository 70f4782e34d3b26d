/*
 * Converts channel JSON objects to DownstreamChannelDto and back through Moshi. It uses one
 * delegate adapter per field type, each built once from the supplied Moshi instance. fromJson
 * walks the object's keys and matches each against the options table by index. It decodes each
 * value with the matching delegate and records in a bitmask which defaultable fields were present.
 * It then calls the Kotlin synthetic defaults constructor, found by reflection and cached, so
 * absent fields take the data class defaults. toJson writes every field in the same key order and
 * has no notion of that mask.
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

internal class DownstreamChannelDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownstreamChannelDto>() {
    /**
     * The order of these names is the contract for fromJson: selectName returns a name's position
     * here, so cid is 0 and extraData is 19, and each when branch and mask bit is keyed to that
     * position. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cid",
        "id",
        "type",
        "watcher_count",
        "frozen",
        "last_message_at",
        "created_at",
        "deleted_at",
        "updated_at",
        "member_count",
        "messages",
        "members",
        "watchers",
        "read",
        "config",
        "created_by",
        "team",
        "cooldown",
        "pinned_messages",
        "extraData",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cid",
    )

    /**
     * One Int delegate serves watcher_count, member_count and cooldown; the primitive class is
     * requested, so each decoded value must be a non-null number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "watcher_count",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "frozen",
    )

    /**
     * Used for all four timestamp fields; a null result is stored as is, since these values are
     * held as Date? and have no presence bit.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "last_message_at")

    /**
     * Shared by messages and pinned_messages, which both hold List<DownstreamMessageDto>.
     */
    private val listOfDownstreamMessageDtoAdapter: JsonAdapter<List<DownstreamMessageDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DownstreamMessageDto::class.java,
            ),
            emptySet(),
            "messages",
        )

    private val listOfDownstreamMemberDtoAdapter: JsonAdapter<List<DownstreamMemberDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DownstreamMemberDto::class.java,
            ),
            emptySet(),
            "members",
        )

    private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DownstreamUserDto::class.java,
            ),
            emptySet(),
            "watchers",
        )

    private val listOfDownstreamChannelUserReadAdapter: JsonAdapter<List<DownstreamChannelUserRead>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DownstreamChannelUserRead::class.java,
            ),
            emptySet(),
            "read",
        )

    private val configDtoAdapter: JsonAdapter<ConfigDto> =
        moshi.adapter(ConfigDto::class.java, emptySet(), "config")

    /**
     * created_by is read as nullable, so fromJson assigns its result without a null check and
     * without touching the mask.
     */
    private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "created_by")

    /**
     * fromJson treats extraData as required: a missing key or a JSON null throws, while an empty
     * object is accepted.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "extraData",
    )

    @Volatile
    private var constructorRef: Constructor<DownstreamChannelDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DownstreamChannelDto)"

    /**
     * Required keys (cid, id, type, frozen, config, extraData) must appear with non-null values or
     * the call throws; all other keys may be absent. Unknown keys are skipped, and if a key
     * repeats, its last value wins.
     */
    override fun fromJson(reader: JsonReader): DownstreamChannelDto {
        var cid: String? = null
        var id: String? = null
        var type: String? = null
        // The 0 seed is a placeholder: when the key is absent its mask bit stays set and the
        // constructor uses the data class default instead of this value.
        var watcherCount: Int? = 0
        var frozen: Boolean? = null
        var lastMessageAt: Date? = null
        var createdAt: Date? = null
        var deletedAt: Date? = null
        var updatedAt: Date? = null
        var memberCount: Int? = 0
        var messages: List<DownstreamMessageDto>? = null
        var members: List<DownstreamMemberDto>? = null
        var watchers: List<DownstreamUserDto>? = null
        var read: List<DownstreamChannelUserRead>? = null
        var config: ConfigDto? = null
        var createdBy: DownstreamUserDto? = null
        var team: String? = null
        var cooldown: Int? = 0
        var pinnedMessages: List<DownstreamMessageDto>? = null
        var extraData: Map<String, Any>? = null
        // A cleared bit marks a parameter read from JSON; set bits make the constructor use its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name against the prebuilt options, returning the index
            // of a match or -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null makes the delegate return null, which becomes an unexpectedNull
                // error naming the field, with the reader passed for context.
                0 -> cid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cid", "cid", reader)

                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                3 -> {
                    watcherCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "watcher_count",
                            "watcher_count",
                            reader,
                        )
                    // 0xFFFFFFF7 is the inverse of 1 shl 3: it clears bit 3, the position of
                    // watcher_count among the constructor parameters, so the read value replaces
                    // the default. The other branches follow the same rule, e.g. bit 9 for
                    // member_count and bit 18 for pinned_messages.
                    mask0 = mask0 and 0xFFFFFFF7L.toInt()
                }

                // frozen has no mask bit: it is required, so an absent key is reported after the
                // loop instead of being defaulted.
                4 -> frozen = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("frozen", "frozen", reader)

                5 -> lastMessageAt = nullableDateAdapter.fromJson(reader)
                6 -> createdAt = nullableDateAdapter.fromJson(reader)
                7 -> deletedAt = nullableDateAdapter.fromJson(reader)
                8 -> updatedAt = nullableDateAdapter.fromJson(reader)

                9 -> {
                    memberCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "member_count",
                            "member_count",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFDFFL.toInt()
                }

                10 -> {
                    messages = listOfDownstreamMessageDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messages", "messages", reader)
                    mask0 = mask0 and 0xFFFFFBFFL.toInt()
                }

                11 -> {
                    members = listOfDownstreamMemberDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("members", "members", reader)
                    mask0 = mask0 and 0xFFFFF7FFL.toInt()
                }

                12 -> {
                    watchers = listOfDownstreamUserDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("watchers", "watchers", reader)
                    mask0 = mask0 and 0xFFFFEFFFL.toInt()
                }

                13 -> {
                    read = listOfDownstreamChannelUserReadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("read", "read", reader)
                    mask0 = mask0 and 0xFFFFDFFFL.toInt()
                }

                // config is required as well, so it also leaves the mask untouched.
                14 -> config = configDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("config", "config", reader)

                15 -> createdBy = nullableDownstreamUserDtoAdapter.fromJson(reader)
                16 -> {
                    team = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("team", "team", reader)
                    // When the team key is absent, team stays null and bit 16 stays set, so the
                    // null passed to the constructor is replaced by the default.
                    mask0 = mask0 and 0xFFFEFFFFL.toInt()
                }

                17 -> {
                    cooldown = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cooldown", "cooldown", reader)
                    mask0 = mask0 and 0xFFFDFFFFL.toInt()
                }

                18 -> {
                    pinnedMessages = listOfDownstreamMessageDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pinned_messages",
                            "pinned_messages",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFBFFFFL.toInt()
                }

                19 -> extraData = mapOfStringAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("extraData", "extraData", reader)
            }
        }
        // Must follow the loop so the reader has consumed the closing brace before construction
        // and before any missing-field error.
        reader.endObject()
        // Looks up the synthetic constructor Kotlin generates for default arguments: the 20
        // declared parameter types in order, then an Int mask and the marker type. This list must
        // stay in step with the data class's parameters, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor: Constructor<DownstreamChannelDto> = constructorRef ?: DownstreamChannelDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Date::class.java,
            Date::class.java,
            Date::class.java,
            Date::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            ConfigDto::class.java,
            DownstreamUserDto::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            List::class.java,
            Map::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Arguments follow the same order as the parameter types; required values are checked
        // here, so a missing key throws missingProperty only after the whole object was read. The
        // final two arguments are the presence mask and a null marker. For example, JSON holding
        // only the required keys plus cooldown passes a mask with only bit 17 cleared, so every
        // other defaultable field takes its default.
        return localConstructor.newInstance(
            cid ?: throw Util.missingProperty("cid", "cid", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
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
            extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
            mask0,
            null,
        )
    }

    /**
     * Writes every key on each call, whether its value came from JSON or from a default, so the
     * output does not show which fields were absent on input.
     */
    override fun toJson(writer: JsonWriter, value: DownstreamChannelDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("watcher_count")
        intAdapter.toJson(writer, value.watcher_count)
        writer.name("frozen")
        booleanAdapter.toJson(writer, value.frozen)
        writer.name("last_message_at")
        nullableDateAdapter.toJson(writer, value.last_message_at)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value.created_at)
        writer.name("deleted_at")
        nullableDateAdapter.toJson(writer, value.deleted_at)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updated_at)
        writer.name("member_count")
        intAdapter.toJson(writer, value.member_count)
        writer.name("messages")
        listOfDownstreamMessageDtoAdapter.toJson(writer, value.messages)
        writer.name("members")
        listOfDownstreamMemberDtoAdapter.toJson(writer, value.members)
        writer.name("watchers")
        listOfDownstreamUserDtoAdapter.toJson(writer, value.watchers)
        writer.name("read")
        listOfDownstreamChannelUserReadAdapter.toJson(writer, value.read)
        writer.name("config")
        configDtoAdapter.toJson(writer, value.config)
        writer.name("created_by")
        nullableDownstreamUserDtoAdapter.toJson(writer, value.created_by)
        writer.name("team")
        stringAdapter.toJson(writer, value.team)
        writer.name("cooldown")
        intAdapter.toJson(writer, value.cooldown)
        writer.name("pinned_messages")
        // Reuses the message-list delegate, as fromJson does for this key.
        listOfDownstreamMessageDtoAdapter.toJson(writer, value.pinned_messages)
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value.extraData)
        writer.endObject()
    }
}
