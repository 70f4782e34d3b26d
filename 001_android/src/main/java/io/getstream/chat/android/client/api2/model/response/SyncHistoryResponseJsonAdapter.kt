/*
 * Converts SyncHistoryResponse to and from a JSON object whose single required key, events, holds
 * a list of ChatEventDto parsed by a Moshi list adapter. Unlike the mask-based adapters, it has no
 * default path: fromJson throws if events is absent or null, and toJson always writes it.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.ChatEventDto

internal class SyncHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SyncHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    /**
     * Delegates each element to whatever adapter Moshi supplies for ChatEventDto.
     */
    private val listOfChatEventDtoAdapter: JsonAdapter<List<ChatEventDto>> =
        moshi.adapter<List<ChatEventDto>>(Types.newParameterizedType(List::class.java,
            ChatEventDto::class.java), emptySet(), "events")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SyncHistoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SyncHistoryResponse {
        var events: List<ChatEventDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any key other than events is discarded together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                // If events appears twice, the last list wins; an explicit null throws at once.
                0 -> events = listOfChatEventDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                    "events", reader)
            }
        }
        reader.endObject()
        // Absence is reported with missingProperty, which names the JSON path from reader, rather
        // than with the unexpectedNull used for an explicit null.
        return SyncHistoryResponse(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("events")
        listOfChatEventDtoAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
