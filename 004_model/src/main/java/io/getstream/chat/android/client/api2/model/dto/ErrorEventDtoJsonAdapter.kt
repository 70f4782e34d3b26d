/*
 * Converts ErrorEventDto to and from JSON with Moshi, handing each field to an adapter taken from
 * the Moshi instance. fromJson reads the object's keys in any order into nullable locals, then
 * builds the DTO after endObject and throws if any of the three fields is absent. toJson always
 * writes the "createdAt" key, so a date read from "created_at" is written back under the
 * camel-case name.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.errors.ChatError
import java.util.Date

internal class ErrorEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorEventDto>() {
    /**
     * The position of each name here is the index matched in fromJson, so keep this order in sync
     * with the branches. The key is "createdAt", and a "created_at" key is read as the same
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "createdAt", "error", "created_at")
    /**
     * The third argument only names the property in Moshi's error messages; it does not tie the
     * adapter to one field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "createdAt")
    private val chatErrorAdapter: JsonAdapter<ChatError> = moshi.adapter(ChatError::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): ErrorEventDto {
        var type: String? = null
        var createdAt: Date? = null
        var error: ChatError? = null

        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, which is a different error from an absent
                // key, reported at construction below.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // Both spellings write the same local, so if both keys appear, whichever comes
                // later in the object wins.
                1, 3 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                    "createdAt",
                    reader)
                2 -> error = chatErrorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("error", "error", reader)
            }
        }

        reader.endObject()

        // The missing checks run in the order type, createdAt, error, so only the first absent
        // field is reported.
        return ErrorEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            error = error ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ErrorEventDto?) {
        writer.run {
            // A null DTO is rejected rather than written as JSON null; callers that need nulls
            // wrap this adapter with nullSafe().
            if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("type")
            stringAdapter.toJson(this, value.type)
            name("createdAt")
            dateAdapter.toJson(this, value.createdAt)
            name("error")
            chatErrorAdapter.toJson(this, value.error)
            endObject()
        }
    }

    override fun toString(): String {
        // 35 is only an initial capacity hint, and the builder grows if the text is longer.
        return StringBuilder(35).let { builder ->
            builder.append("GeneratedJsonAdapter(").append("ErrorEventDto").append(')')
            builder.toString()
        }
    }
}
