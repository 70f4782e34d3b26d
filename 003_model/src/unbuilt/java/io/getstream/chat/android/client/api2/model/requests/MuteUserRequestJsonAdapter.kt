/*
 * Reads and writes MuteUserRequest as a JSON object with the keys target_id, user_id and timeout.
 * fromJson gathers values into nullable locals, then builds the request once the object ends. Both
 * ids are required, and timeout may be absent or null. toJson writes all three keys in a fixed
 * order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MuteUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MuteUserRequest>() {
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MuteUserRequest").append(')')
      }

  /**
   * Index 0 is target_id, 1 is user_id and 2 is timeout; selectName returns -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target_id", "user_id", "timeout")

  /**
   * The same String adapter serves both target_id and user_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "target_id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeout")

  public override fun fromJson(reader: JsonReader): MuteUserRequest {
    var target_id: String? = null
    var user_id: String? = null
    var timeout: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for either id throws at once with the JSON name, before the
        // missing-property check runs.
        0 -> target_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target_id",
            "target_id", reader)
        1 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        2 -> timeout = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both ids are absent, the error reports target_id, because it is checked first.
    return MuteUserRequest(
        target_id = target_id ?: throw Util.missingProperty("target_id", "target_id", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        timeout = timeout
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MuteUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_id")
    stringAdapter.toJson(writer, value_.target_id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("timeout")
    // A null timeout is written as a JSON null rather than being left out.
    nullableIntAdapter.toJson(writer, value_.timeout)
    writer.endObject()
  }
}
