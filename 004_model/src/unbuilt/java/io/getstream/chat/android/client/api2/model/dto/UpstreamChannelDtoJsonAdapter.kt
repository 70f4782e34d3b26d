/*
 * Converts between JSON objects and UpstreamChannelDto using Moshi. fromJson reads the object key
 * by key, matches each key against the options table and hands the value to one of the per-type
 * child adapters built in the constructor, then checks the required fields and builds the DTO.
 * toJson reverses this by writing every field name in a fixed order, each followed by its value
 * written through the same child adapters. The child adapters are created once per instance from
 * the Moshi passed in, and one adapter is shared by every field of the same type.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

/**
 * Holds no per-call state: each fromJson call keeps its partial values in local variables, so one
 * instance can serve repeated reads and writes.
 */
@Suppress("DEPRECATION")
class UpstreamChannelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpstreamChannelDto>() {
    /**
     * The position of each key here is the index selectName returns, so the branches in fromJson
     * must stay in the same order; inserting a key in the middle shifts every later branch. Keys
     * are matched exactly as spelled, so watcherCount and extraData are camel case while the rest
     * use snake case, and toJson writes the same spellings.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cid", "id", "type", "watcherCount",
        "frozen", "last_message_at", "created_at", "deleted_at", "updated_at", "member_count",
        "messages", "members", "watchers", "read", "config", "created_by", "team", "cooldown",
        "pinned_messages", "extraData"
    )

    /**
     * Shared by cid, id, type and team. The trailing name only labels Moshi's error if no adapter
     * can be found; it does not restrict which field uses this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "cid"
    )

    /**
     * Shared by watcherCount, member_count and cooldown, each of which rejects a JSON null on
     * read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "watcherCount"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "frozen"
    )

    /**
     * Used for the four timestamp fields, which are the only fields that may stay null both when
     * read and when written.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "last_message_at"
    )

    /**
     * MutableList::class.java maps to java.util.List, so this requests a List<UpstreamMessageDto>
     * adapter; it serves both messages and pinned_messages.
     */
    private val listOfUpstreamMessageDtoAdapter: JsonAdapter<List<UpstreamMessageDto>> =
        moshi.adapter<List<UpstreamMessageDto>>(
            Types.newParameterizedType(
                MutableList::class.java,
                UpstreamMessageDto::class.java
            ),
            emptySet(), "messages"
        )

    private val listOfUpstreamMemberDtoAdapter: JsonAdapter<List<UpstreamMemberDto>> =
        moshi.adapter<List<UpstreamMemberDto>>(
            Types.newParameterizedType(
                MutableList::class.java,
                UpstreamMemberDto::class.java
            ),
            emptySet(), "members"
        )

    private val listOfUpstreamUserDtoAdapter: JsonAdapter<List<UpstreamUserDto>> =
        moshi.adapter<List<UpstreamUserDto>>(
            Types.newParameterizedType(
                MutableList::class.java,
                UpstreamUserDto::class.java
            ),
            emptySet(), "watchers"
        )

    /**
     * Decodes the read array, one UpstreamChannelUserRead per element.
     */
    private val listOfUpstreamChannelUserReadAdapter:
            JsonAdapter<List<UpstreamChannelUserRead>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            UpstreamChannelUserRead::class.java
        ),
        emptySet(), "read"
    )

    private val configDtoAdapter: JsonAdapter<ConfigDto> = moshi.adapter(
        ConfigDto::class.java,
        emptySet(), "config"
    )

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
        moshi.adapter(
            UpstreamUserDto::class.java,
            emptySet(), "created_by"
        )

    /**
     * Parses extraData as a string-keyed map whose values take whatever shapes the Any adapter
     * produces for nested JSON.
     */
    private val mapOfStringAnyAdapter:
            JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java, String::class.java,
            Any::class.java
        ),
        emptySet(), "extraData"
    )

    /**
     * Fixed label for logs and error messages; the capacity of 40 only presizes the builder.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("UpstreamChannelDto").append(')')
        }
    }

    /**
     * Reads one JSON object into an UpstreamChannelDto. Required fields are checked twice: a key
     * present with a JSON null throws unexpectedNull at once, while a key that never appears
     * throws missingProperty only after the whole object has been consumed. If a key appears
     * twice, the later value replaces the earlier one.
     */
    @Suppress("Detekt.LongMethod")
    override fun fromJson(reader: JsonReader): UpstreamChannelDto {
        // Each local starts as null, meaning not seen yet; for required fields null can only mean
        // absent, because an explicit JSON null has already thrown.
        var cid: String? = null
        var id: String? = null
        var type: String? = null
        var watcherCount: Int? = null
        var frozen: Boolean? = null
        var last_message_at: Date? = null
        var created_at: Date? = null
        var deleted_at: Date? = null
        var updated_at: Date? = null
        var member_count: Int? = null
        var messages: List<UpstreamMessageDto>? = null
        var members: List<UpstreamMemberDto>? = null
        var watchers: List<UpstreamUserDto>? = null
        var read: List<UpstreamChannelUserRead>? = null
        var config: ConfigDto? = null
        var created_by: UpstreamUserDto? = null
        var team: String? = null
        var cooldown: Int? = null
        var pinned_messages: List<UpstreamMessageDto>? = null
        var extraData: Map<String, Any>? = null
        // Fails if the next token is not the start of an object, so a JSON array or null at this
        // position is rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; for example,
            // the key "team" returns 16 and "pinned_messages" returns 18.
            when (reader.selectName(options)) {
                0 -> {
                    cid =
                        stringAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "cid", "cid", reader
                        )
                }
                1 -> {
                    id =
                        stringAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "id", "id", reader
                        )
                }
                2 -> {
                    type =
                        stringAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "type", "type", reader
                        )
                }
                3 -> {
                    watcherCount =
                        intAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "watcherCount", "watcherCount", reader
                        )
                }
                4 -> {
                    frozen =
                        booleanAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "frozen", "frozen", reader
                        )
                }
                // Unlike the other branches, a null from the date adapter is stored as it is, so
                // "last_message_at": null leaves the field null without an error.
                5 -> {
                    last_message_at = nullableDateAdapter.fromJson(reader)
                }
                6 -> {
                    created_at = nullableDateAdapter.fromJson(reader)
                }
                7 -> {
                    deleted_at = nullableDateAdapter.fromJson(reader)
                }
                8 -> {
                    updated_at = nullableDateAdapter.fromJson(reader)
                }
                9 -> {
                    member_count =
                        intAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "member_count",
                            "member_count",
                            reader
                        )
                }
                // An empty array is accepted here; only a JSON null or an absent key fails.
                10 -> {
                    messages =
                        listOfUpstreamMessageDtoAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "messages",
                            "messages", reader
                        )
                }
                11 -> {
                    members =
                        listOfUpstreamMemberDtoAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "members", "members",
                            reader
                        )
                }
                12 -> {
                    watchers =
                        listOfUpstreamUserDtoAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "watchers",
                            "watchers", reader
                        )
                }
                13 -> {
                    read =
                        listOfUpstreamChannelUserReadAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "read", "read",
                            reader
                        )
                }
                14 -> {
                    config =
                        configDtoAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "config", "config",
                            reader
                        )
                }
                15 -> {
                    created_by =
                        upstreamUserDtoAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "created_by",
                            "created_by", reader
                        )
                }
                16 -> {
                    team =
                        stringAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "team", "team",
                            reader
                        )
                }
                17 -> {
                    cooldown =
                        intAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "cooldown", "cooldown", reader
                        )
                }
                // Reuses the messages adapter, so pinned messages decode exactly like regular
                // messages.
                18 -> {
                    pinned_messages =
                        listOfUpstreamMessageDtoAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "pinned_messages", "pinned_messages", reader
                        )
                }
                19 -> {
                    extraData =
                        mapOfStringAnyAdapter.fromJson(
                            reader
                        ) ?: throw unexpectedNull(
                            "extraData", "extraData",
                            reader
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unknown key and skipValue discards its whole value,
                    // including nested objects or arrays, so extra keys from the server do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader after this object for whatever
        // encloses it.
        reader.endObject()
        // Required values are checked in argument order, so for an empty object {} the error names
        // cid, the first of them. The four dates pass through and may be null.
        return UpstreamChannelDto(
            cid = cid ?: throw missingProperty("cid", "cid", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            watcherCount = watcherCount
                ?: throw missingProperty("watcherCount", "watcherCount", reader),
            frozen = frozen ?: throw missingProperty("frozen", "frozen", reader),
            last_message_at = last_message_at,
            created_at = created_at,
            deleted_at = deleted_at,
            updated_at = updated_at,
            member_count = member_count
                ?: throw missingProperty("member_count", "member_count", reader),
            messages = messages
                ?: throw missingProperty("messages", "messages", reader),
            members = members ?: throw missingProperty("members", "members", reader),
            watchers = watchers ?: throw missingProperty("watchers", "watchers", reader),
            read = read ?: throw missingProperty("read", "read", reader),
            config = config ?: throw missingProperty("config", "config", reader),
            created_by = created_by ?: throw missingProperty(
                "created_by",
                "created_by", reader
            ),
            team = team ?: throw missingProperty("team", "team", reader),
            cooldown = cooldown ?: throw missingProperty("cooldown", "cooldown", reader),
            pinned_messages = pinned_messages
                ?: throw missingProperty("pinned_messages", "pinned_messages", reader),
            extraData = extraData ?: throw missingProperty("extraData", "extraData", reader)
        )
    }

    /**
     * Writes every field of value as one JSON object, always naming all twenty keys in the same
     * order as options, whatever their values.
     */
    @Suppress("Detekt.LongMethod")
    override fun toJson(writer: JsonWriter, value: UpstreamChannelDto?) {
        // A null value is rejected rather than written as JSON null; callers that need null
        // support wrap this adapter with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("cid")
        stringAdapter.toJson(writer, value.cid)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("watcherCount")
        intAdapter.toJson(writer, value.watcherCount)
        writer.name("frozen")
        booleanAdapter.toJson(writer, value.frozen)
        // The date fields are passed to the date adapter even when null. The key is always named
        // here, and what appears for a null date is left to that adapter and the writer.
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
        listOfUpstreamMessageDtoAdapter.toJson(writer, value.messages)
        writer.name("members")
        listOfUpstreamMemberDtoAdapter.toJson(writer, value.members)
        writer.name("watchers")
        listOfUpstreamUserDtoAdapter.toJson(writer, value.watchers)
        writer.name("read")
        listOfUpstreamChannelUserReadAdapter.toJson(writer, value.read)
        writer.name("config")
        configDtoAdapter.toJson(writer, value.config)
        writer.name("created_by")
        upstreamUserDtoAdapter.toJson(writer, value.created_by)
        writer.name("team")
        stringAdapter.toJson(writer, value.team)
        writer.name("cooldown")
        intAdapter.toJson(writer, value.cooldown)
        writer.name("pinned_messages")
        listOfUpstreamMessageDtoAdapter.toJson(writer, value.pinned_messages)
        // extraData is written as a single nested object under its own key, not merged into the
        // channel's top level.
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value.extraData)
        // Closes the object opened at the start; each name above must be followed by exactly one
        // value for this to succeed.
        writer.endObject()
    }
}
