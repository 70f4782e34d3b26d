/*
 * Converts an update-reminder response to and from JSON by hand with Moshi's streaming reader and
 * writer. The options table maps each known key to an index. fromJson walks the object, fills a
 * local for each key and skips unknown keys, then builds the response. toJson writes both fields
 * back in a fixed order. Both fields are required and non-null, so a missing or null value throws
 * instead of yielding a partial object.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateReminderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateReminderResponse>() {
    /**
     * Index 0 is duration and 1 is reminder; selectName returns these positions, so the order here
     * must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "reminder")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "duration")

    private val reminderResponseDataAdapter: JsonAdapter<ReminderResponseData> = moshi.adapter(ReminderResponseData::class.java, emptySet(), "reminder")

    override fun toString(): String = "GeneratedJsonAdapter(UpdateReminderResponse)"

    override fun fromJson(reader: JsonReader): UpdateReminderResponse {
        var duration: String? = null
        var reminder: ReminderResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here at once, before the missing-property
                // check after the loop.
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> reminder = reminderResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminder", "reminder", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateReminderResponse(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            reminder = reminder ?: throw Util.missingProperty("reminder", "reminder", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateReminderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("reminder")
        reminderResponseDataAdapter.toJson(writer, value_.reminder)
        writer.endObject()
    }
}
