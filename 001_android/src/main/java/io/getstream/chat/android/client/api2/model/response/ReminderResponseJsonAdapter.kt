/*
 * Reads and writes { "reminder": {...} } as ReminderResponse and passes the inner object to a
 * DownstreamReminderDto adapter fetched from Moshi once for each adapter instance. Unknown keys
 * are skipped, so extra fields do not break parsing, while a null or missing "reminder" throws.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamReminderDto

internal class ReminderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReminderResponse>() {
    /**
     * With a single entry, selectName yields 0 for "reminder" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reminder")

    private val downstreamReminderDtoAdapter: JsonAdapter<DownstreamReminderDto> =
        moshi.adapter(DownstreamReminderDto::class.java, emptySet(), "reminder")

    /**
     * Capacity 38 matches the result: 21 + 16 + 1 characters.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ReminderResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): ReminderResponse {
        var reminder: DownstreamReminderDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    reminder = downstreamReminderDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reminder",
                        "reminder", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required-key check, so the reader has consumed the whole
        // object by the time missingProperty throws.
        reader.endObject()
        return ReminderResponse(
            reminder = reminder ?: throw Util.missingProperty("reminder", "reminder", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReminderResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reminder")
        downstreamReminderDtoAdapter.toJson(writer, value_.reminder)
        writer.endObject()
    }
}
