/*
 * Moshi adapter for the reminder-due event. fromJson walks the object once, matching each name to
 * an index through the options table and keeping each value in a nullable local. After the closing
 * brace it builds the DTO and throws for any field that never arrived. toJson writes all six
 * fields in the same order through the same delegate adapters, so a written event reads back into
 * an equal one.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class NotificationReminderDueEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationReminderDueEventDto>() {
    /**
     * Each name's position here is its branch number in fromJson, so reordering or inserting a
     * name without renumbering the branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "message_id", "user_id", "cid", "reminder")

    /**
     * One non-null String adapter serves type, message_id, user_id and cid. A JSON null still
     * comes back as null, and each branch rejects it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(), "created_at")

    /**
     * DownstreamReminderDto is the network model ReminderResponseData, so Moshi supplies that
     * model's adapter for the nested object.
     */
    private val downstreamReminderDtoAdapter: JsonAdapter<DownstreamReminderDto> = moshi.adapter(DownstreamReminderDto::class.java, emptySet(), "reminder")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationReminderDueEventDto)"

    override fun fromJson(reader: JsonReader): NotificationReminderDueEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var message_id: String? = null
        var user_id: String? = null
        var cid: String? = null
        var reminder: DownstreamReminderDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options. A repeated key overwrites the
            // earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // A key that is present with a null value throws unexpectedNull here. A key that
                // is left out is caught after the loop by missingProperty instead.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                2 -> message_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_id", "message_id", reader)
                3 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id", reader)
                4 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                5 -> reminder = downstreamReminderDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminder", "reminder", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName so that the reader moves on to the next name;
                    // this is how unknown keys are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"x","cid":"c"} reaches here with created_at still null, so
        // missingProperty is thrown for created_at before the later fields are checked.
        return NotificationReminderDueEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            message_id = message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
            user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            reminder = reminder ?: throw Util.missingProperty("reminder", "reminder", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationReminderDueEventDto?) {
        if (value_ == null) {
            // A null event cannot be written; wrapping the adapter with nullSafe() is what allows
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.message_id)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("reminder")
        downstreamReminderDtoAdapter.toJson(writer, value_.reminder)
        writer.endObject()
    }
}
