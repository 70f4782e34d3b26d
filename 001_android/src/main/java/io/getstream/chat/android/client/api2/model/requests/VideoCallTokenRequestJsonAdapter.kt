/*
 * Reads and writes VideoCallTokenRequest as a JSON object whose only field, callId, is a required
 * string. fromJson skips any other names and stores callId. After the object closes, it builds the
 * request or throws if callId never appeared; a JSON null for callId throws immediately. toJson
 * writes just that field.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoCallTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoCallTokenRequest>() {
  /**
   * With a single name, selectName returns 0 for callId and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("callId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callId")

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("VideoCallTokenRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): VideoCallTokenRequest {
    var callId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
        0 -> {
            callId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("callId", "callId", reader)
        }
      }
    }
    reader.endObject()
    // Example: {"callId":"a","x":1} skips x and yields callId "a", while {} throws
    // missingProperty.
    return VideoCallTokenRequest(
      callId = callId ?: throw Util.missingProperty("callId", "callId", reader)
    )
  }

  /**
   * Null input throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: VideoCallTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("callId")
    stringAdapter.toJson(writer, value_.callId)
    writer.endObject()
  }
}
