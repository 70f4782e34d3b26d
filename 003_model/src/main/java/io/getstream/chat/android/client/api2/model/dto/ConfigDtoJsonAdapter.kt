/*
 * Converts ConfigDto to and from JSON objects through Moshi's streaming reader and writer. The
 * constructor asks the given Moshi for one adapter per value type, and both fromJson and toJson
 * send every field through those shared adapters. fromJson reads keys in any order into local
 * nullable holders, skips keys it does not know, and builds the DTO only after the loop, once
 * every required field has been seen. toJson writes all twenty keys in one fixed order. The
 * adapter's fields are set only at construction and are never changed by either method.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import java.util.Date

/**
 * Hand-written field-by-field mapping, so adding a property to ConfigDto means adding it to
 * options, the when branches, the constructor call and toJson.
 */
internal class ConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigDto>() {

    /**
     * Positions in this table are the numbers that fromJson's when branches match on: selectName
     * gives 0 for "created_at" and 19 for "commands". Reordering, adding or removing a key here
     * without renumbering those branches would send values into the wrong fields. Matching is by
     * exact name, so "Mutes" falls into the -1 branch.
     */
    private val options = JsonReader.Options.of(
        "created_at",
        "updated_at",
        "name",
        "typing_events",
        "read_events",
        "connect_events",
        "search",
        "reactions",
        "replies",
        "mutes",
        "uploads",
        "url_enrichment",
        "custom_events",
        "push_notifications",
        "message_retention",
        "max_message_length",
        "automod",
        "automod_behavior",
        "blocklist_behavior",
        "commands"
    )

    /**
     * Shared by created_at and updated_at. The Date? type lets a JSON null come back as null. The
     * string argument only labels the lookup in Moshi's error messages and is not a key this
     * adapter reads.
     */
    private val nullableDateAdapter = moshi.adapter<Date?>(
        Date::class.java,
        emptySet(),
        "created_at"
    )
    /**
     * Shared by name and blocklist_behavior, the two optional text fields, which may hold null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "name"
    )
    /**
     * Primitive boolean adapter shared by the eleven required flags, from typing_events through
     * push_notifications.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "typing_events"
    )
    /**
     * Non-null String adapter used by message_retention, automod and automod_behavior. The callers
     * in fromJson turn a null result into an error.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "message_retention"
    )
    /**
     * Used only for max_message_length.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "max_message_length"
    )
    /**
     * Types.newParameterizedType builds the runtime type List<CommandDto>, so Moshi returns a list
     * adapter that parses each element with the adapter it holds for CommandDto.
     */
    private val listOfCommandDtoAdapter = moshi.adapter<List<CommandDto>>(
        Types.newParameterizedType(
            List::class.java,
            CommandDto::class.java
        ),
        emptySet(),
        "commands"
    )

    /**
     * Label shown when the adapter is printed, for example in Moshi's error messages or in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ConfigDto)"

    /**
     * Reads exactly one JSON object and leaves the reader just past its closing brace. A field's
     * value comes from the last occurrence of its key, because a duplicate key simply overwrites
     * the holder.
     */
    override fun fromJson(reader: JsonReader): ConfigDto {
        // Every holder starts as null to mean "not seen yet". The checks after the loop rely on
        // that null to tell a missing key from a key that was present.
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

        // Fails at once if the next token is not the start of an object, for example a top-level
        // array.
        reader.beginObject()
        while (reader.hasNext()) {
            // A key such as "mutes" maps to 9, and any name that is not in options maps to -1.
            when (reader.selectName(this.options)) {
                // Optional field: a JSON null is kept as null, and an absent key also leaves null.
                0 -> created_at = this.nullableDateAdapter.fromJson(reader)

                1 -> updated_at = this.nullableDateAdapter.fromJson(reader)

                2 -> name = this.nullableStringAdapter.fromJson(reader)

                // Required field: an explicit JSON null throws unexpectedNull right here, during
                // the loop. A key that never appears fails later, in missingProperty.
                3 -> {
                    typing_events = this.booleanAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "typing_events",
                                "typing_events",
                                reader
                            )
                }

                4 -> {
                    read_events = this.booleanAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "read_events",
                                "read_events",
                                reader
                            )
                }

                5 -> {
                    connect_events = this.booleanAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "connect_events",
                                "connect_events",
                                reader
                            )
                }

                6 -> {
                    search = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "search",
                            "search",
                            reader
                        )
                }

                7 -> {
                    reactions = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "reactions",
                            "reactions",
                            reader
                        )
                }

                8 -> {
                    replies = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "replies",
                            "replies",
                            reader
                        )
                }

                9 -> {
                    mutes = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "mutes",
                            "mutes",
                            reader
                        )
                }

                10 -> {
                    uploads = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "uploads",
                            "uploads",
                            reader
                        )
                }

                11 -> {
                    url_enrichment = this.booleanAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "url_enrichment",
                                "url_enrichment",
                                reader
                            )
                }

                12 -> {
                    custom_events = this.booleanAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "custom_events",
                                "custom_events",
                                reader
                            )
                }

                13 -> {
                    push_notifications = this.booleanAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "push_notifications",
                                "push_notifications",
                                reader
                            )
                }

                // The same non-null rule applies to text fields: "message_retention": null is
                // rejected, but an empty string is accepted.
                14 -> {
                    message_retention = this.stringAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "message_retention",
                                "message_retention",
                                reader
                            )
                }

                // Parsing happens in the reader, so a value with a fraction such as 1.5, or one
                // outside Int range, fails there.
                15 -> {
                    max_message_length = this.intAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "max_message_length",
                                "max_message_length",
                                reader
                            )
                }

                16 -> {
                    automod = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "automod",
                            "automod",
                            reader
                        )
                }

                17 -> {
                    automod_behavior = this.stringAdapter.fromJson(reader)
                        ?: throw
                            Util.unexpectedNull(
                                "automod_behavior",
                                "automod_behavior",
                                reader
                            )
                }
                // Unlike automod_behavior, this field is optional, so a JSON null or an absent key
                // gives a null blocklist_behavior.
                18 -> blocklist_behavior = this.nullableStringAdapter.fromJson(reader)
                19 -> {
                    // An empty array [] gives an empty list and passes. Only null or an absent key
                    // fails.
                    commands = this.listOfCommandDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "commands",
                            "commands",
                            reader
                        )
                }
                -1 -> {
                    // Both calls are needed. skipName drops the unknown key and skipValue drops
                    // its whole value, including nested objects or arrays. Without skipValue, the
                    // next hasNext and selectName would land on the value instead of a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so an enclosing adapter can go on reading after this object.
        reader.endObject()
        // Sixteen of these fields are required. If any required field never appeared,
        // missingProperty throws, so a partly filled ConfigDto is never returned. An empty object
        // {} fails on typing_events, the first check in this list.
        return ConfigDto(
            created_at = created_at,
            updated_at = updated_at,
            name = name,
            typing_events = typing_events ?: throw
                Util.missingProperty(
                    "typing_events",
                    "typing_events",
                    reader
                ),
            read_events = read_events ?: throw
                Util.missingProperty(
                    "read_events",
                    "read_events",
                    reader
                ),
            connect_events = connect_events ?: throw
                Util.missingProperty(
                    "connect_events",
                    "connect_events",
                    reader
                ),
            search = search ?: throw Util.missingProperty(
                "search",
                "search",
                reader
            ),
            reactions = reactions ?: throw Util.missingProperty(
                "reactions",
                "reactions",
                reader
            ),
            replies = replies ?: throw Util.missingProperty(
                "replies",
                "replies",
                reader
            ),
            mutes = mutes ?: throw Util.missingProperty(
                "mutes",
                "mutes",
                reader
            ),
            uploads = uploads ?: throw Util.missingProperty(
                "uploads",
                "uploads",
                reader
            ),
            url_enrichment = url_enrichment ?: throw
                Util.missingProperty(
                    "url_enrichment",
                    "url_enrichment",
                    reader
                ),
            custom_events = custom_events ?: throw
                Util.missingProperty(
                    "custom_events",
                    "custom_events",
                    reader
                ),
            push_notifications = push_notifications ?: throw
                Util.missingProperty(
                    "push_notifications",
                    "push_notifications",
                    reader
                ),
            message_retention = message_retention ?: throw
                Util.missingProperty(
                    "message_retention",
                    "message_retention",
                    reader
                ),
            max_message_length = max_message_length ?: throw
                Util.missingProperty(
                    "max_message_length",
                    "max_message_length",
                    reader
                ),
            automod = automod ?: throw Util.missingProperty(
                "automod",
                "automod",
                reader
            ),
            automod_behavior = automod_behavior ?: throw
                Util.missingProperty(
                    "automod_behavior",
                    "automod_behavior",
                    reader
                ),
            blocklist_behavior = blocklist_behavior,
            commands = commands ?: throw Util.missingProperty(
                "commands",
                "commands",
                reader
            )
        )
    }

    /**
     * Writes every field of a non-null ConfigDto as a single JSON object. Each value goes through
     * the same adapter that fromJson uses for that field, so output in this form can be read back.
     */
    override fun toJson(writer: JsonWriter, value_: ConfigDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. fromJson does not depend on that order,
        // but it keeps the output predictable.
        writer.beginObject()
        writer.name("created_at")
        // For the nullable fields, whether a null value appears in the output as "created_at":
        // null or is left out depends on the writer's serializeNulls setting.
        this.nullableDateAdapter.toJson(writer, value_.created_at)
        writer.name("updated_at")
        this.nullableDateAdapter.toJson(writer, value_.updated_at)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("typing_events")
        // The primitive adapter is safe here because typing_events and the other flags are
        // non-null properties of ConfigDto.
        this.booleanAdapter.toJson(writer, value_.typing_events)
        writer.name("read_events")
        this.booleanAdapter.toJson(writer, value_.read_events)
        writer.name("connect_events")
        this.booleanAdapter.toJson(writer, value_.connect_events)
        writer.name("search")
        this.booleanAdapter.toJson(writer, value_.search)
        writer.name("reactions")
        this.booleanAdapter.toJson(writer, value_.reactions)
        writer.name("replies")
        this.booleanAdapter.toJson(writer, value_.replies)
        writer.name("mutes")
        this.booleanAdapter.toJson(writer, value_.mutes)
        writer.name("uploads")
        this.booleanAdapter.toJson(writer, value_.uploads)
        writer.name("url_enrichment")
        this.booleanAdapter.toJson(writer, value_.url_enrichment)
        writer.name("custom_events")
        this.booleanAdapter.toJson(writer, value_.custom_events)
        writer.name("push_notifications")
        this.booleanAdapter.toJson(writer, value_.push_notifications)
        writer.name("message_retention")
        this.stringAdapter.toJson(writer, value_.message_retention)
        writer.name("max_message_length")
        // Written as a JSON number, which fromJson reads back through the same intAdapter.
        this.intAdapter.toJson(writer, value_.max_message_length)
        writer.name("automod")
        this.stringAdapter.toJson(writer, value_.automod)
        writer.name("automod_behavior")
        this.stringAdapter.toJson(writer, value_.automod_behavior)
        writer.name("blocklist_behavior")
        // Optional on both sides: a null here can be read back, because fromJson uses
        // nullableStringAdapter for this key and does not require it.
        this.nullableStringAdapter.toJson(writer, value_.blocklist_behavior)
        writer.name("commands")
        // Each CommandDto is written by the element adapter inside listOfCommandDtoAdapter,
        // producing a JSON array, and an empty list produces [].
        this.listOfCommandDtoAdapter.toJson(writer, value_.commands)
        writer.endObject()
    }
}
