/*
 * Converts ConnectionErrorEventDto to and from a JSON object with four required keys: type,
 * created_at, connection_id and error. The String, ExactDate and ErrorDto adapters come from the
 * Moshi instance once, at construction, and both fromJson and toJson hand each field value to
 * them. Reading collects values into nullable locals and builds the DTO only after the object
 * ends, so an absent key and a null value fail with different errors.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class ConnectionErrorEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ConnectionErrorEventDto>() {
    /**
     * Positions 0 to 3 are the indices selectName returns and must line up with the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "connection_id", "error")

    /**
     * Shared by type and connection_id, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java, emptySet(),
        "created_at")

    private val errorDtoAdapter: JsonAdapter<ErrorDto> = moshi.adapter(ErrorDto::class.java, emptySet(), "error")

    /**
     * 45 = 21 for the prefix + 23 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ConnectionErrorEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ConnectionErrorEventDto {
        var type: String? = null
        var created_at: ExactDate? = null
        var connection_id: String? = null
        var error: ErrorDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> created_at = this.exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                    "created_at", reader)
                // A JSON null here throws at once, instead of leaving the local null for the
                // missing-property check after the loop.
                2 -> connection_id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("connection_id",
                    "connection_id", reader)
                3 -> error = this.errorDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error",
                    reader)
                -1 -> {
                    // Unrecognised keys are consumed, name and value, so the loop stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConnectionErrorEventDto(type = type ?: throw Util.missingProperty("type", "type", reader), created_at =
        created_at ?: throw Util.missingProperty("created_at", "created_at", reader), connection_id =
        connection_id ?: throw Util.missingProperty("connection_id", "connection_id", reader), error = error ?:
        throw Util.missingProperty("error", "error", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ConnectionErrorEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        this.exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("connection_id")
        this.stringAdapter.toJson(writer, value_.connection_id)
        writer.name("error")
        this.errorDtoAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
