/*
 * Converts MuteUserRequest to and from a JSON object with the keys target_id, user_id and timeout.
 * One String adapter serves both ID fields, and a boxed Int adapter handles timeout, which is
 * optional. Reading rejects a null or missing ID and drops unknown keys.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class MuteUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MuteUserRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("target_id", "user_id", "timeout")

  /**
   * Shared by target_id and user_id, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "target_id")

  /**
   * javaObjectType picks the boxed Integer so that the adapter can yield null for timeout.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeout")

  /**
   * 37 is the length of "GeneratedJsonAdapter(MuteUserRequest)": 21 + 15 + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MuteUserRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): MuteUserRequest {
    var target_id: String? = null
    var user_id: String? = null
    var timeout: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> target_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("target_id", "target_id", reader)
        1 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        // A missing or null timeout leaves this null, and the request is still built.
        2 -> timeout = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either ID absent throws missingProperty, so {"target_id":"a","timeout":5} fails on user_id.
    return MuteUserRequest(
        target_id = target_id ?: throw Util.missingProperty("target_id", "target_id", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        timeout = timeout
    )
  }

  override fun toJson(writer: JsonWriter, `value`: MuteUserRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_id")
    stringAdapter.toJson(writer, value.target_id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value.user_id)
    writer.name("timeout")
    nullableIntAdapter.toJson(writer, value.timeout)
    writer.endObject()
  }
}
