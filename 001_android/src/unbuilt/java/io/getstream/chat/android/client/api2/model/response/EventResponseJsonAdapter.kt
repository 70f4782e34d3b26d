/*
 * Converts EventResponse to and from a JSON object with two required keys, "event" and "duration".
 * The event goes through the ChatEventDto adapter and the duration through Moshi's String adapter.
 * Both values are collected while the keys are scanned in any order, and they are checked together
 * once the object ends. Writing emits event first, then duration.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.ChatEventDto

public class EventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventResponse>() {
    /**
     * The indices follow this order: 0 is "event" and 1 is "duration".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event", "duration")

    private val chatEventDtoAdapter: JsonAdapter<ChatEventDto> = moshi.adapter<ChatEventDto>(
            ChatEventDto::class.java, emptySet(), "event")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "duration")

    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("EventResponse").append(')') }

    public override fun fromJson(reader: JsonReader): EventResponse {
        var event: ChatEventDto? = null
        var duration: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = chatEventDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("event", "event", reader)
                // An explicit null duration throws here instead of being stored, and a repeated
                // key overwrites the earlier value.
                1 -> duration = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Event is checked before duration, so an object missing both reports "event" as the
        // missing property.
        return EventResponse(
                event = event ?: throw Util.missingProperty("event", "event", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
            )
    }

    /**
     * A null response cannot be written directly and throws; wrap the adapter with nullSafe() to
     * allow it.
     */
    public override fun toJson(writer: JsonWriter, value_: EventResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event")
        chatEventDtoAdapter.toJson(writer, value_.event)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.endObject()
    }
}
