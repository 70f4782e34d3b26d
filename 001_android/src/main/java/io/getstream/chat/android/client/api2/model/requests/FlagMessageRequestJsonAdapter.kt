/*
 * Reads and writes FlagMessageRequest as a JSON object with the keys target_message_id, reason and
 * custom. fromJson streams the fields into locals through per-type delegate adapters, then checks
 * the two required ones before building the request. toJson writes all three keys in that same
 * fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FlagMessageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlagMessageRequest>() {
  /**
   * The order of the keys sets the indices selectName returns in fromJson: 0 is target_message_id,
   * 1 is reason, 2 is custom.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target_message_id",
      "reason", "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "targetMessageId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "custom")

  /**
   * Capacity 40 is the exact length of "GeneratedJsonAdapter(FlagMessageRequest)", which is 21 +
   * 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FlagMessageRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): FlagMessageRequest {
    var targetMessageId: String? = null
    var reason: String? = null
    var custom: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, and a repeated key overwrites the earlier
        // value.
        0 -> targetMessageId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("targetMessageId", "target_message_id", reader)
        1 -> reason = nullableStringAdapter.fromJson(reader)
        2 -> custom = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("custom", "custom", reader)
        -1 -> {
          // A result of -1 means the key is not in options, so its name and value are consumed and
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key is reported only here, after the whole object is read.
    return FlagMessageRequest(
        targetMessageId = targetMessageId ?: throw
            Util.missingProperty("targetMessageId", "target_message_id", reader),
        reason = reason,
        custom = custom ?: throw Util.missingProperty("custom", "custom", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: FlagMessageRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_message_id")
    stringAdapter.toJson(writer, value.targetMessageId)
    writer.name("reason")
    // A null reason is written as a JSON null, and the writer's serializeNulls setting decides
    // whether the key appears.
    nullableStringAdapter.toJson(writer, value.reason)
    writer.name("custom")
    mapOfStringStringAdapter.toJson(writer, value.custom)
    writer.endObject()
  }
}
