/*
 * Converts UpdateMessageResponse to and from a JSON object with the required keys "duration" and
 * "message". fromJson reads each known key into a local, skips unknown keys, and builds the result
 * once the object closes. Neither property has a default, so no mask or reflective constructor is
 * involved. toJson writes both keys in a fixed order through the same two delegate adapters.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateMessageResponse>()
    {
  /**
   * The positions here (duration 0, message 1) are the values matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "duration")

  private val messageResponseAdapter: JsonAdapter<MessageResponse> =
      moshi.adapter<MessageResponse>(MessageResponse::class.java, emptySet(), "message")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateMessageResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateMessageResponse {
    var duration: String? = null
    var message: MessageResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a null value fails at once with unexpectedNull; a key that is absent
        // fails only at construction with missingProperty.
        0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        1 -> message = messageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins, because each branch simply overwrites its local.
    return UpdateMessageResponse(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateMessageResponse?) {
    // A null response is refused instead of being emitted as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("message")
    messageResponseAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
