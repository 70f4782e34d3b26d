/*
 * Turns UpstreamChannelDto values into JSON objects and back through Moshi, with one key per
 * constructor property. The constructor asks the supplied Moshi for one child adapter per distinct
 * property type and keeps them in fields. fromJson and toJson then hand every value to those
 * fields. fromJson reads keys in any order into nullable locals, matched by their position in the
 * options table, and builds the object only after the closing brace, so a missing value and a null
 * value are reported separately. toJson writes all twenty-two keys in a fixed order, and the
 * options order and the when branch numbers must stay aligned.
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
 * All child adapters are resolved once, here at construction, so one instance can be reused for
 * many reads and writes. If the Moshi instance cannot supply an adapter for one of the property
 * types, moshi.adapter throws while the adapter is being built.
 */
internal class UpstreamChannelDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpstreamChannelDto>() {
    /**
     * selectName returns the index of a key in this list, so the order here fixes the branch
     * numbers in fromJson. For example, "member_count" is the twelfth entry and arrives as 11.
     * Keys are matched exactly as written, so "watcherCount" and "extraData" are expected in that
     * spelling while the rest use snake case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cid", "id", "type", "name", "image", "watcherCount", "frozen", "last_message_at",
            "created_at", "deleted_at", "updated_at", "member_count", "messages", "members",
            "watchers", "read", "config", "created_by", "team", "cooldown", "pinned_messages",
            "extraData"
        )

    /**
     * Shared by every String property (cid, id, type, name, image and team). The name argument
     * only labels the lookup and does not limit the adapter to that property.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cid")

    /**
     * Reused for watcherCount, member_count and cooldown.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "watcherCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "frozen")

    /**
     * Unlike the other adapters, a null result from this one is accepted, which is how the four
     * date fields stay optional.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "last_message_at")

    /**
     * Serves both messages and pinned_messages, since both are lists of the same element type.
     */
    private val listOfUpstreamMessageDtoAdapter:
        JsonAdapter<List<UpstreamMessageDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UpstreamMessageDto::class.java
            ),
            emptySet(), "messages"
        )

    private val listOfUpstreamMemberDtoAdapter: JsonAdapter<List<UpstreamMemberDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UpstreamMemberDto::class.java
            ),
            emptySet(), "members"
        )

    private val listOfUpstreamUserDtoAdapter: JsonAdapter<List<UpstreamUserDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UpstreamUserDto::class.java
            ),
            emptySet(), "watchers"
        )

    private val listOfUpstreamChannelUserReadAdapter:
        JsonAdapter<List<UpstreamChannelUserRead>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UpstreamChannelUserRead::class.java
            ),
            emptySet(), "read"
        )

    private val configDtoAdapter: JsonAdapter<ConfigDto> =
        moshi.adapter(ConfigDto::class.java, emptySet(), "config")

    private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
        moshi.adapter(UpstreamUserDto::class.java, emptySet(), "created_by")

    /**
     * Reads the free-form extraData object. The value types found inside are left to whatever
     * adapter Moshi supplies for Any.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ),
            emptySet(), "extraData"
        )

    /**
     * Gives a readable name when the adapter appears in logs or Moshi error messages.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UpstreamChannelDto").append(')')
    }

    /**
     * Expects the reader to sit at the start of a JSON object and leaves it just past that
     * object's end. Throws when a required key is absent or holds null, while the four dates may
     * be absent or null.
     */
    override fun fromJson(reader: JsonReader): UpstreamChannelDto {
        // Each property starts as null, meaning not seen yet. A key that appears twice keeps its
        // later value, because each branch simply overwrites the local.
        var cid: String? = null
        var id: String? = null
        var type: String? = null
        var name: String? = null
        var image: String? = null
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
        reader.beginObject()
        while (reader.hasNext()) {
            // The number is the key's position in options, or -1 for any key not listed there.
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once through unexpectedNull, which
                // names the property and the reader's path, instead of waiting for the
                // missing-property checks after the loop.
                0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cid",
                    "cid",
                    reader
                )
                1 -> id =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                4 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )
                5 -> watcherCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "watcherCount",
                    "watcherCount",
                    reader
                )
                6 -> frozen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "frozen",
                    "frozen",
                    reader
                )
                // There is no null check here, so a JSON null and an absent key both leave the
                // local null, and the constructor accepts that.
                7 -> last_message_at = nullableDateAdapter.fromJson(reader)
                8 -> created_at = nullableDateAdapter.fromJson(reader)
                9 -> deleted_at = nullableDateAdapter.fromJson(reader)
                10 -> updated_at = nullableDateAdapter.fromJson(reader)
                11 -> member_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "member_count",
                    "member_count",
                    reader
                )
                // The list adapter reads the whole array, each nested message included, before the
                // loop moves on to the next key.
                12 -> messages = listOfUpstreamMessageDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "messages",
                        "messages",
                        reader
                    )
                13 -> members = listOfUpstreamMemberDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "members",
                        "members",
                        reader
                    )
                14 -> watchers = listOfUpstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "watchers",
                        "watchers",
                        reader
                    )
                15 -> read = listOfUpstreamChannelUserReadAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "read",
                        "read",
                        reader
                    )
                16 -> config = configDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "config",
                    "config",
                    reader
                )
                17 -> created_by = upstreamUserDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "created_by",
                        "created_by",
                        reader
                    )
                18 -> team =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                19 -> cooldown = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cooldown",
                    "cooldown",
                    reader
                )
                20 -> pinned_messages = listOfUpstreamMessageDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pinned_messages",
                        "pinned_messages",
                        reader
                    )
                // The object under extraData is taken whole, and its inner keys are not checked
                // against the options above.
                21 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "extraData",
                    "extraData",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the entire value, nested objects and arrays included, so the
                    // next hasNext call sees the following key. For example, an unlisted "foo":
                    // {"a": [1]} is discarded in full.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The required-property checks run only after the whole object
        // has been read, so each key may appear anywhere in it.
        reader.endObject()
        // A required local that is still null here was never present in the JSON, since a present
        // null would already have thrown, and missingProperty reports it. For example, an
        // otherwise complete object that lacks "team" throws here for team.
        return UpstreamChannelDto(
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            watcherCount = watcherCount ?: throw Util.missingProperty(
                "watcherCount",
                "watcherCount", reader
            ),
            frozen = frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
            last_message_at = last_message_at,
            created_at = created_at,
            deleted_at = deleted_at,
            updated_at = updated_at,
            member_count = member_count ?: throw Util.missingProperty(
                "member_count",
                "member_count", reader
            ),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            members = members ?: throw Util.missingProperty("members", "members", reader),
            watchers = watchers ?: throw Util.missingProperty("watchers", "watchers", reader),
            read = read ?: throw Util.missingProperty("read", "read", reader),
            config = config ?: throw Util.missingProperty("config", "config", reader),
            created_by = created_by ?: throw Util.missingProperty("created_by", "created_by", reader),
            team = team ?: throw Util.missingProperty("team", "team", reader),
            cooldown = cooldown ?: throw Util.missingProperty("cooldown", "cooldown", reader),
            pinned_messages = pinned_messages ?: throw Util.missingProperty(
                "pinned_messages",
                "pinned_messages", reader
            ),
            extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
        )
    }

    /**
     * Writes every property, including the four dates when they are null. How a null date appears
     * in the output is decided by the date adapter.
     */
    override fun toJson(writer: JsonWriter, value_: UpstreamChannelDto?) {
        // A null channel is rejected rather than written as JSON null. Callers who want null
        // output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so output read back through fromJson
        // visits each branch exactly once.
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
        writer.name("watcherCount")
        intAdapter.toJson(writer, value_.watcherCount)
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
        listOfUpstreamMessageDtoAdapter.toJson(writer, value_.pinned_messages)
        writer.name("extraData")
        // extraData is emitted as one nested object under its own key, not merged into the
        // channel's top-level keys.
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
