/*
 * Converts SendEventRequest to and from a JSON object whose only known key, event, holds a map.
 * fromJson skips every other key, throws on an explicit null event as soon as it is read, and
 * throws on an absent event after the object ends. toJson wraps the event map under that single
 * key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SendEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendEventRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("event")

    /**
     * The same Any-keyed map adapter both reads and writes the event payload.
     */
    private val mapOfAnyAnyAdapter: JsonAdapter<Map<Any, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        Any::class.java, Any::class.java), emptySet(), "event")

    public override fun toString(): String {
      // A capacity of 38 matches the 21 + 16 + 1 characters appended below.
      val sb = StringBuilder(38)
      sb.append("GeneratedJsonAdapter(").append("SendEventRequest").append(')')
      return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): SendEventRequest {
        // If event appears more than once, the last value read is the one kept.
        var event: Map<Any, Any>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
                    event = mapOfAnyAnyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("event", "event", reader)
              }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
        // For example, {} or {"other":1} reaches this point with event still null and throws
        // missingProperty.
        return SendEventRequest(
          event = event ?: throw Util.missingProperty("event", "event", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SendEventRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("event")
      mapOfAnyAnyAdapter.toJson(writer, value_.event)
      writer.endObject()
    }
}
