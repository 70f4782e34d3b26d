/*
 * Converts between a JSON object and QueryChannelsResponse through Moshi. The constructor gets one
 * list adapter for ChannelResponse elements, and fromJson and toJson both reuse it on every call.
 * Reading walks the object's keys, hands the channels array to that list adapter and skips every
 * other key. A null or absent channels field stops the read with an exception instead of producing
 * an object.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class QueryChannelsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryChannelsResponse>() {
  /**
   * selectName returns 0 for the key channels and -1 for any key not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channels")

  private val listOfChannelResponseAdapter: JsonAdapter<List<ChannelResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelResponse::class.java),
      emptySet(), "channels")

  /**
   * The capacity of 43 is the exact length of the text: a 21-character prefix, the 21-character
   * type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QueryChannelsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): QueryChannelsResponse {
    var channels: List<ChannelResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the object repeats channels, the later value overwrites the earlier one. A JSON null
        // here throws at once instead of being kept as null.
        0 -> channels = listOfChannelResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channels", "channels", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null here means the key never appeared, which is reported as a missing property rather
    // than an unexpected null.
    return QueryChannelsResponse(
        channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: QueryChannelsResponse?) {
      // This adapter never writes null itself; callers that need to write null must wrap it with
      // nullSafe().
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("channels")
    listOfChannelResponseAdapter.toJson(writer, value.channels)
    writer.endObject()
  }
}
