/*
 * Converts EventResponse to and from a JSON object with event and duration keys, passing the event
 * to a Moshi adapter for ChatEventDto and the duration to a String adapter. fromJson accepts the
 * keys in any order and skips others. It then throws if either value is null or was never seen.
 * toJson writes event before duration.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.ChatEventDto

internal class EventResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventResponse>() {
  /**
   * Index 0 maps to event and 1 to duration; selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event", "duration")

  private val chatEventDtoAdapter: JsonAdapter<ChatEventDto> = moshi.adapter<ChatEventDto>(ChatEventDto::class.java, emptySet(), "event")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "duration")

  /**
   * 35 is 21 prefix characters, 13 for EventResponse and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EventResponse").append(')') }


  public override fun fromJson(reader: JsonReader): EventResponse {
    var event: ChatEventDto? = null
    var duration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> event =
            this.chatEventDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        1 -> duration =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so an object lacking both reports event first.
    return EventResponse(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: EventResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    this.chatEventDtoAdapter.toJson(writer, value.event)
    writer.name("duration")
    this.stringAdapter.toJson(writer, value.duration)
    writer.endObject()
  }
}
