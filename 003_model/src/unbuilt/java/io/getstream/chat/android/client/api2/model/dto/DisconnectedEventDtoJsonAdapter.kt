/*
 * Converts DisconnectedEventDto to and from a JSON object holding type and created_at, handing
 * created_at to the ExactDate adapter that the supplied Moshi provides. Both fields are required.
 * fromJson fills nullable locals while it scans the keys and throws if either value is JSON null.
 * It also throws after endObject if either key never appeared. Any other key in the event is
 * skipped.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class DisconnectedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DisconnectedEventDto>() {
    /**
     * Index 0 maps to type and index 1 maps to created_at in the selectName branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "created_at")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
        moshi.adapter<ExactDate>(ExactDate::class.java, emptySet(), "created_at")

    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("DisconnectedEventDto").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DisconnectedEventDto {
        var type: String? = null
        var created_at: ExactDate? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    created_at = exactDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                }
            }
        }
        reader.endObject()
        // For example, {"type":"x"} reaches this point with created_at still null and fails with a
        // missing-property error.
        return DisconnectedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisconnectedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options, type first and then created_at.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.endObject()
    }
}
