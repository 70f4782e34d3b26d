/*
 * Converts NotificationChannelMutesUpdatedEventDto to and from JSON with Moshi. fromJson collects
 * type, created_at and me into nullable locals while skipping unknown keys. It then requires all
 * three to be present and non-null. toJson writes the same three keys in order through the
 * adapters fetched at construction.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class NotificationChannelMutesUpdatedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelMutesUpdatedEventDto>() {
    /**
     * selectName returns 0 for "type", 1 for "created_at" and 2 for "me", and the when branches in
     * fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "me")

    /**
     * This adapter decodes only the type field.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val dateAdapter: JsonAdapter<Date> =
            moshi.adapter(Date::class.java, emptySet(), "created_at")

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
            moshi.adapter(DownstreamUserDto::class.java, emptySet(), "me")

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("NotificationChannelMutesUpdatedEventDto").append(')')
    }

    /**
     * For example, an object holding type and created_at but no "me" key finishes the loop with me
     * null and fails with missingProperty for me.
     */
    override fun fromJson(reader: JsonReader): NotificationChannelMutesUpdatedEventDto {
        var type: String? = null
        var created_at: Date? = null
        var me: DownstreamUserDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                1 -> created_at = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("created_at", "created_at", reader)
                // An explicit "me": null fails immediately, so me can never be null in a built
                // DTO.
                2 -> me = downstreamUserDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("me", "me", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationChannelMutesUpdatedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            me = me ?: throw Util.missingProperty("me", "me", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationChannelMutesUpdatedEventDto?) {
        // Rejects a null value instead of writing a JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        dateAdapter.toJson(writer, value.created_at)
        writer.name("me")
        downstreamUserDtoAdapter.toJson(writer, value.me)
        writer.endObject()
    }
}
