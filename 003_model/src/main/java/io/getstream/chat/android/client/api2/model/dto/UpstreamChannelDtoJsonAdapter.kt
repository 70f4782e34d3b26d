/*
 * Converts UpstreamChannelDto to and from JSON through Moshi, with one delegate adapter for each
 * field type, all resolved once in the constructor. fromJson walks the object's keys in any order
 * and matches each key by index against a fixed name table. It keeps each value in a nullable
 * local, then builds the DTO and throws if a required key was absent or explicitly null. toJson
 * writes every property under the same key names in a fixed order, so its output uses the keys
 * fromJson reads. Fields of the same type share one delegate, for example one list adapter serves
 * both messages and pinned_messages.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * All delegate adapters are looked up in the constructor, so if Moshi has no adapter for one of
 * these field types, creating this adapter fails before any JSON is parsed.
 */
@OptIn(ExperimentalStdlibApi::class)
class UpstreamChannelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpstreamChannelDto>() {
    /**
     * Each name's position here is the index that selectName returns, and the when branches in
     * fromJson depend on it; for example "watcher_count" is index 5, so inserting a name earlier
     * in the list shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "id", "type", "name",
            "image", "watcher_count", "frozen", "last_message_at", "created_at", "deleted_at",
            "updated_at", "member_count", "messages", "members", "watchers", "read", "config",
            "created_by", "team", "cooldown", "pinned_messages", "extraData")

    /**
     * Shared by cid, id, type, name, image and team; the trailing name is only the field reported
     * if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "cid")

    /**
     * Uses the primitive int type and is shared by watcher_count, member_count and cooldown.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "watcher_count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "frozen")

    /**
     * Serves all four timestamp fields, which are the only properties that fromJson and the
     * constructor call allow to stay null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "last_message_at")

    /**
     * Serves both messages and pinned_messages, since both hold lists of UpstreamMessageDto.
     */
    private val listOfUpstreamMessageDtoAdapter: JsonAdapter<List<UpstreamMessageDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UpstreamMessageDto::class.java), emptySet(), "messages")

    private val listOfUpstreamMemberDtoAdapter: JsonAdapter<List<UpstreamMemberDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UpstreamMemberDto::class.java), emptySet(), "members")

    private val listOfUpstreamUserDtoAdapter: JsonAdapter<List<UpstreamUserDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UpstreamUserDto::class.java), emptySet(), "watchers")

    private val listOfUpstreamChannelUserReadAdapter:
            JsonAdapter<List<UpstreamChannelUserRead>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UpstreamChannelUserRead::class.java), emptySet(), "read")

    private val configDtoAdapter: JsonAdapter<ConfigDto> = moshi.adapter(ConfigDto::class.java,
            emptySet(), "config")

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
            moshi.adapter(UpstreamUserDto::class.java, emptySet(), "created_by")

    /**
     * Reads extraData as a generic map whose values take whatever shape Moshi's Any handling gives
     * them.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "extraData")

    /**
     * The capacity of 40 matches the result exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "UpstreamChannelDto" is 18 and ")" is 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpstreamChannelDto").append(')')
    }

    /**
     * Each local stays null until its key is read, so after the loop null means "never seen" for
     * required fields; if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UpstreamChannelDto {
        var cid: String? = null
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var image: String? = null
        var watcherCount: Int? = null
        var frozen: Boolean? = null
        var lastMessageAt: Date? = null
        var createdAt: Date? = null
        var deletedAt: Date? = null
        var updatedAt: Date? = null
        var memberCount: Int? = null
        var messages: List<UpstreamMessageDto>? = null
        var members: List<UpstreamMemberDto>? = null
        var watchers: List<UpstreamUserDto>? = null
        var read: List<UpstreamChannelUserRead>? = null
        var config: ConfigDto? = null
        var createdBy: UpstreamUserDto? = null
        var team: String? = null
        var cooldown: Int? = null
        var pinnedMessages: List<UpstreamMessageDto>? = null
        var extraData: Map<String, Any>? = null
        // beginObject throws if the next token is not a JSON object, so arrays or scalars are
        // rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 without consuming the name
            // when the key is not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, at once, with
                // unexpectedNull; a key that is missing entirely is caught only after the loop, by
                // missingProperty.
                0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                4 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                5 -> watcherCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watcher_count", "watcher_count", reader)
                6 -> frozen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frozen", "frozen", reader)
                // The date fields take no elvis check, so a JSON null is stored as null, and a
                // null that comes later for the same key clears an earlier date.
                7 -> lastMessageAt = nullableDateAdapter.fromJson(reader)
                8 -> createdAt = nullableDateAdapter.fromJson(reader)
                9 -> deletedAt = nullableDateAdapter.fromJson(reader)
                10 -> updatedAt = nullableDateAdapter.fromJson(reader)
                11 -> memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_count", "member_count", reader)
                12 -> messages = listOfUpstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                13 -> members = listOfUpstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                14 -> watchers = listOfUpstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watchers", "watchers", reader)
                15 -> read = listOfUpstreamChannelUserReadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
                16 -> config = configDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config", reader)
                17 -> createdBy = upstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_by", "created_by", reader)
                18 -> team = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                19 -> cooldown = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cooldown", "cooldown", reader)
                20 -> pinnedMessages = listOfUpstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned_messages", "pinned_messages", reader)
                // Unlike the snake_case keys, this key is spelled "extraData", and the map is read
                // as one nested object under that key.
                21 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData", "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips the whole value, including nested objects or arrays, so
                    // unknown keys of any shape leave the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so a caller reading an enclosing structure can
        // continue after this object.
        reader.endObject()
        // The elvis throws run in argument order, so only the first missing required field is
        // reported; for example, if both id and team are absent, the error names id.
        return UpstreamChannelDto(
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                watcher_count = watcherCount ?: throw Util.missingProperty("watcher_count", "watcher_count", reader),
                frozen = frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
                last_message_at = lastMessageAt,
                created_at = createdAt,
                deleted_at = deletedAt,
                updated_at = updatedAt,
                member_count = memberCount ?: throw Util.missingProperty("member_count", "member_count", reader),
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
                members = members ?: throw Util.missingProperty("members", "members", reader),
                watchers = watchers ?: throw Util.missingProperty("watchers", "watchers", reader),
                read = read ?: throw Util.missingProperty("read", "read", reader),
                config = config ?: throw Util.missingProperty("config", "config", reader),
                created_by = createdBy ?: throw Util.missingProperty("created_by", "created_by", reader),
                team = team ?: throw Util.missingProperty("team", "team", reader),
                cooldown = cooldown ?: throw Util.missingProperty("cooldown", "cooldown", reader),
                pinned_messages = pinnedMessages ?: throw Util.missingProperty("pinned_messages", "pinned_messages", reader),
                extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null support wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UpstreamChannelDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on every call, in the same order as the options table,
        // whatever key order the input had.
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
        // The four date fields go through the nullable adapter, the only properties here whose
        // values may be null.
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
        listOfUpstreamMessageDtoAdapter.toJson(writer, value_.messages)
        writer.name("members")
        listOfUpstreamMemberDtoAdapter.toJson(writer, value_.members)
        writer.name("watchers")
        listOfUpstreamUserDtoAdapter.toJson(writer, value_.watchers)
        writer.name("read")
        listOfUpstreamChannelUserReadAdapter.toJson(writer, value_.read)
        writer.name("config")
        configDtoAdapter.toJson(writer, value_.config)
        writer.name("created_by")
        upstreamUserDtoAdapter.toJson(writer, value_.created_by)
        writer.name("team")
        stringAdapter.toJson(writer, value_.team)
        writer.name("cooldown")
        intAdapter.toJson(writer, value_.cooldown)
        writer.name("pinned_messages")
        // pinned_messages reuses the same list adapter as messages, so both lists are written in
        // the same format.
        listOfUpstreamMessageDtoAdapter.toJson(writer, value_.pinned_messages)
        writer.name("extraData")
        // extraData is written as a nested object under its own key, not merged into the channel's
        // top-level keys, which matches how fromJson reads it back.
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
