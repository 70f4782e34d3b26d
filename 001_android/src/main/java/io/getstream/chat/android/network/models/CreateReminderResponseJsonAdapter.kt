/*
 * Converts CreateReminderResponse to and from JSON, handing duration to a String adapter and
 * reminder to a ReminderResponseData adapter, both taken from the Moshi instance. Reading accepts
 * the two fields in any order and skips unknown keys. It fails when either field is null or
 * absent. Writing emits both fields every time.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreateReminderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateReminderResponse>() {
    /**
     * The positions here match the selectName branches below: 0 for duration, 1 for reminder.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "reminder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "duration",
    )

    private val reminderResponseDataAdapter: JsonAdapter<ReminderResponseData> = moshi.adapter(
        ReminderResponseData::class.java,
        emptySet(),
        "reminder",
    )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CreateReminderResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateReminderResponse {
        // These locals track which fields were seen; a local still null after the loop means its
        // key never appeared.
        var duration: String? = null
        var reminder: ReminderResponseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails at once, before any later field is read; a
                    // repeated key overwrites the earlier value.
                    duration =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "duration", "duration",
                            reader,
                        )
                }

                1 -> {
                    reminder =
                        reminderResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reminder", "reminder",
                            reader,
                        )
                }
            }
        }
        reader.endObject()

        // Example: an object carrying only duration gets through the loop but throws here because
        // reminder is missing.
        return CreateReminderResponse(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            reminder = reminder ?: throw Util.missingProperty("reminder", "reminder", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateReminderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both properties are non-null, so both names are always written.
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("reminder")
        reminderResponseDataAdapter.toJson(writer, value_.reminder)
        writer.endObject()
    }
}
