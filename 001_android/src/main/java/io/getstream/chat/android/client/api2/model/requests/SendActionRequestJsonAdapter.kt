/*
 * Reads and writes SendActionRequest as a JSON object with four required keys: channel_id,
 * message_id and type as strings, and form_data as a map. fromJson rejects an explicit null as
 * soon as it is read, rejects an absent key only after the whole object has been read, and skips
 * unknown keys. toJson writes the four keys in a fixed order using the same two child adapters.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SendActionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendActionRequest>() {
    /**
     * The order of these names must match the numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_id", "message_id", "type",
        "form_data")

    /**
     * A single non-null String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "channel_id")

    /**
     * form_data uses Any for both keys and values, so the map's contents are not checked against
     * any type.
     */
    private val mapOfAnyAnyAdapter: JsonAdapter<Map<Any, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        Any::class.java, Any::class.java), emptySet(), "form_data")

    public override fun toString(): String {
      // A capacity of 39 matches the 21 + 17 + 1 characters appended below.
      val sb = StringBuilder(39)
      sb.append("GeneratedJsonAdapter(").append("SendActionRequest").append(')')
      return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): SendActionRequest {
        var channel_id: String? = null
        var message_id: String? = null
        var type: String? = null
        var form_data: Map<Any, Any>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
                    // A JSON null for any of the four keys throws unexpectedNull right away,
                    // before the rest of the object is read.
                    channel_id = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_id", "channel_id", reader)
              }
          1 -> message_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_id",
              "message_id", reader)
          2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          3 -> form_data = mapOfAnyAnyAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("form_data", "form_data", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
        // For example, {"channel_id":"a","message_id":"b","type":"c"} reaches this point and
        // throws missingProperty for form_data.
        return SendActionRequest(
          channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
          message_id = message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          form_data = form_data ?: throw Util.missingProperty("form_data", "form_data", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SendActionRequest?) {
      // Only the request itself is checked for null here; its fields are non-null by type.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("channel_id")
      stringAdapter.toJson(writer, value_.channel_id)
      writer.name("message_id")
      stringAdapter.toJson(writer, value_.message_id)
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("form_data")
      mapOfAnyAnyAdapter.toJson(writer, value_.form_data)
      writer.endObject()
    }
}
