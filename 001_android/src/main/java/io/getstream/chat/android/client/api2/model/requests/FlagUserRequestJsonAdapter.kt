/*
 * Converts FlagUserRequest to and from the JSON keys target_user_id, reason and custom. Required
 * fields are target_user_id and custom: each fails with an explicit null while reading, or when
 * absent once the object is closed. reason may be absent or null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FlagUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FlagUserRequest>() {
  /**
   * Indices follow this order: target_user_id is 0, reason is 1, custom is 2, and any other name
   * gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target_user_id", "reason",
      "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetUserId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "custom")

  /**
   * 37 equals the length of "GeneratedJsonAdapter(FlagUserRequest)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FlagUserRequest").append(')')
  }

  /**
   * With {"target_user_id":"u1","custom":{}} the result has targetUserId u1, a null reason and an
   * empty custom map.
   */
  override fun fromJson(reader: JsonReader): FlagUserRequest {
    var targetUserId: String? = null
    var reason: String? = null
    var custom: Map<String, String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last value wins, and a null value throws JsonDataException
        // through unexpectedNull.
        0 -> targetUserId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("targetUserId", "target_user_id", reader)
        1 -> reason = nullableStringAdapter.fromJson(reader)
        2 -> custom = mapOfStringStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("custom", "custom", reader)
        -1 -> {
          // Both the name and the value must be skipped to keep the reader in step for the next
          // hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlagUserRequest(
        targetUserId = targetUserId ?: throw
            Util.missingProperty("targetUserId", "target_user_id", reader),
        reason = reason,
        custom = custom ?: throw Util.missingProperty("custom", "custom", reader)
    )
  }

  /**
   * The fields are written in a fixed order regardless of the order they were read in.
   */
  override fun toJson(writer: JsonWriter, `value`: FlagUserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_user_id")
    stringAdapter.toJson(writer, value.targetUserId)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.name("custom")
    mapOfStringStringAdapter.toJson(writer, value.custom)
    writer.endObject()
  }
}
