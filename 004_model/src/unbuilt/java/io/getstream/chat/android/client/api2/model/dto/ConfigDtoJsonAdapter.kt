/*
 * Converts Moshi JSON objects to and from ConfigDto. One options table maps the twenty known keys
 * to indices. fromJson reads keys in any order into nullable locals through typed delegate
 * adapters, then builds ConfigDto and throws for any required value that is null or absent. toJson
 * writes all twenty keys in a fixed order through the same delegates. The delegates are looked up
 * once from the Moshi instance at construction and reused on every call.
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
 * A JsonAdapter that serializes and deserializes [ConfigDto] objects.
 */
internal class ConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigDto>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the
     * branch numbers in fromJson. For example, "max_message_length" sits at 15 and reaches the
     * intAdapter branch. Inserting a name in the middle would shift every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at",
            "updated_at", "name", "typing_events", "read_events", "connect_events",
            "search", "reactions", "replies", "mutes", "uploads", "url_enrichment",
            "custom_events", "push_notifications", "message_retention",
            "max_message_length", "automod", "automod_behavior", "blocklist_behavior",
            "commands")

    /**
     * Shared by created_at and updated_at, the only two date properties; its nullable type lets a
     * JSON null pass through as a null Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "created_at")

    /**
     * Shared by name, message_retention, automod and automod_behavior; fromJson rejects a null
     * result from it for each of these.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Looked up with the primitive boolean class and shared by all eleven flag properties, from
     * typing_events through push_notifications.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "typing_events")

    /**
     * Used only for max_message_length.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "max_message_length")

    /**
     * Used only for blocklist_behavior, the one string property whose null result is not rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "blocklist_behavior")

    /**
     * Builds the parameterized type List<CommandDto> so that Moshi supplies a list adapter, which
     * reads each element with the CommandDto adapter.
     */
    private val listOfCommandDtoAdapter: JsonAdapter<List<CommandDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CommandDto::class.java), emptySet(), "commands")

    /**
     * The capacity 31 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 9 for "ConfigDto" and 1 for ")".
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ConfigDto").append(')') }

    /**
     * Reads one JSON object into a ConfigDto, or throws if a required key is absent or holds null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ConfigDto {
        // Every local starts as null, so after the loop null means the key was never read or was
        // read as null. Only created_at, updated_at and blocklist_behavior may stay null; the rest
        // are checked when the object is built.
        var created_at: Date? = null
        var updated_at: Date? = null
        var name: String? = null
        var typing_events: Boolean? = null
        var read_events: Boolean? = null
        var connect_events: Boolean? = null
        var search: Boolean? = null
        var reactions: Boolean? = null
        var replies: Boolean? = null
        var mutes: Boolean? = null
        var uploads: Boolean? = null
        var url_enrichment: Boolean? = null
        var custom_events: Boolean? = null
        var push_notifications: Boolean? = null
        var message_retention: String? = null
        var max_message_length: Int? = null
        var automod: String? = null
        var automod_behavior: String? = null
        var blocklist_behavior: String? = null
        var commands: List<CommandDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching entry in options, or -1 when the key is
            // not among the twenty.
            when (reader.selectName(options)) {
                0 -> created_at = nullableDateAdapter.fromJson(reader)
                1 -> updated_at = nullableDateAdapter.fromJson(reader)
                // A key that is present but null fails here through unexpectedNull. A key that
                // never appears fails later through missingProperty, so the two errors tell the
                // cases apart.
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> typing_events = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("typing_events", "typing_events", reader)
                4 -> read_events = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("read_events", "read_events", reader)
                5 -> connect_events = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("connect_events", "connect_events", reader)
                6 -> search = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("search", "search", reader)
                7 -> reactions = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("reactions", "reactions", reader)
                8 -> replies = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("replies", "replies", reader)
                9 -> mutes = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mutes", "mutes", reader)
                10 -> uploads = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("uploads", "uploads", reader)
                11 -> url_enrichment = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url_enrichment", "url_enrichment", reader)
                12 -> custom_events = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("custom_events", "custom_events", reader)
                13 -> push_notifications = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("push_notifications", "push_notifications", reader)
                14 -> message_retention = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message_retention", "message_retention", reader)
                // A JSON number such as 5000 becomes max_message_length 5000.
                15 -> max_message_length = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("max_message_length", "max_message_length", reader)
                16 -> automod = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("automod", "automod", reader)
                17 -> automod_behavior = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("automod_behavior", "automod_behavior", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // blocklist_behavior null.
                18 -> blocklist_behavior = nullableStringAdapter.fromJson(reader)
                // commands must be present and not null; an empty array is accepted as an empty
                // list.
                19 -> commands = listOfCommandDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commands", "commands", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 it has not consumed the key, so skipName and then
                    // skipValue are both needed to move past the unknown pair before the next
                    // hasNext.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the reader is left just after this object for whoever
        // called the adapter.
        reader.endObject()
        // If a key appears more than once, its last value wins, because each branch simply
        // reassigns its local.
        return ConfigDto(
            created_at = created_at,
            updated_at = updated_at,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            typing_events = typing_events ?: throw Util.missingProperty("typing_events",
                        "typing_events", reader),
            read_events = read_events ?: throw Util.missingProperty("read_events",
                        "read_events", reader),
            connect_events = connect_events ?: throw Util.missingProperty("connect_events",
                        "connect_events", reader),
            search = search ?:
                    throw Util.missingProperty("search", "search", reader),
            reactions = reactions ?: throw Util.missingProperty("reactions", "reactions",
                        reader),
            replies = replies ?: throw Util.missingProperty("replies", "replies", reader),
            mutes = mutes ?: throw Util.missingProperty("mutes", "mutes", reader),
            uploads = uploads ?:
                    throw Util.missingProperty("uploads", "uploads", reader),
            url_enrichment = url_enrichment ?: throw Util.missingProperty("url_enrichment",
                        "url_enrichment", reader),
            custom_events = custom_events ?: throw Util.missingProperty("custom_events",
                        "custom_events", reader),
            push_notifications = push_notifications ?: throw
                        Util.missingProperty("push_notifications", "push_notifications", reader),
            message_retention = message_retention ?: throw
                        Util.missingProperty("message_retention", "message_retention", reader),
            max_message_length = max_message_length ?: throw
                        Util.missingProperty("max_message_length", "max_message_length", reader),
            automod = automod ?: throw Util.missingProperty("automod", "automod", reader),
            automod_behavior = automod_behavior ?: throw Util.missingProperty("automod_behavior",
                        "automod_behavior", reader),
            blocklist_behavior = blocklist_behavior,
            commands = commands ?: throw Util.missingProperty("commands", "commands", reader)
        )
    }

    /**
     * Writes every property, including the nullable ones, under the same keys and in the same
     * order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: ConfigDto?) {
        if (value == null) {
            // This adapter accepts only a non-null ConfigDto, so a null value stops the write
            // before any JSON is emitted.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        // A null date is written through the nullable adapter. Whether the pair then appears as
        // null or is left out depends on the writer's serializeNulls setting.
        nullableDateAdapter.toJson(writer, value.created_at)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value.updated_at)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("typing_events")
        booleanAdapter.toJson(writer, value.typing_events)
        writer.name("read_events")
        booleanAdapter.toJson(writer, value.read_events)
        writer.name("connect_events")
        booleanAdapter.toJson(writer, value.connect_events)
        writer.name("search")
        booleanAdapter.toJson(writer, value.search)
        writer.name("reactions")
        booleanAdapter.toJson(writer, value.reactions)
        writer.name("replies")
        booleanAdapter.toJson(writer, value.replies)
        writer.name("mutes")
        booleanAdapter.toJson(writer, value.mutes)
        writer.name("uploads")
        booleanAdapter.toJson(writer, value.uploads)
        writer.name("url_enrichment")
        booleanAdapter.toJson(writer, value.url_enrichment)
        writer.name("custom_events")
        booleanAdapter.toJson(writer, value.custom_events)
        writer.name("push_notifications")
        booleanAdapter.toJson(writer, value.push_notifications)
        writer.name("message_retention")
        stringAdapter.toJson(writer, value.message_retention)
        writer.name("max_message_length")
        intAdapter.toJson(writer, value.max_message_length)
        writer.name("automod")
        stringAdapter.toJson(writer, value.automod)
        writer.name("automod_behavior")
        stringAdapter.toJson(writer, value.automod_behavior)
        writer.name("blocklist_behavior")
        // blocklist_behavior uses the nullable adapter, matching fromJson, which lets it be null.
        nullableStringAdapter.toJson(writer, value.blocklist_behavior)
        writer.name("commands")
        listOfCommandDtoAdapter.toJson(writer, value.commands)
        // Closes the object opened by beginObject; both calls must stay paired or the writer ends
        // in an invalid state.
        writer.endObject()
    }
}
