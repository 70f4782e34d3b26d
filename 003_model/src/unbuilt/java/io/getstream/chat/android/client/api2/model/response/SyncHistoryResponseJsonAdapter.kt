/*
 * Converts SyncHistoryResponse to and from JSON, handing the events array to a List<ChatEventDto>
 * adapter from the Moshi instance. Unlike the error adapters, it has no default-constructor path:
 * events is required, so fromJson fails when the key is absent or null.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.ChatEventDto

class SyncHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SyncHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfChatEventDtoAdapter: JsonAdapter<List<ChatEventDto>> =
            moshi.adapter<List<ChatEventDto>>(Types.newParameterizedType(List::class.java,
            ChatEventDto::class.java), emptySet(), "events")

    override fun toString(): String {
        // Capacity 41 is 21 prefix characters, 19 for the type name and one closing parenthesis.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("SyncHistoryResponse").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SyncHistoryResponse {
        var events: List<ChatEventDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated events key replaces the earlier list, and a JSON null throws through
                // unexpectedNull.
                0 -> events = listOfChatEventDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("events",
                        "events", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no events key was read, missingProperty throws here; an empty object {} fails this
        // way.
        return SyncHistoryResponse(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    /**
     * A null value is rejected rather than written as a JSON null.
     */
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
