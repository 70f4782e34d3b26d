/*
 * Reads and writes UpdateCooldownRequest as a JSON object whose only recognised member is "set", a
 * string-keyed map of arbitrary values. fromJson skips any other member and throws if "set" is
 * missing or explicitly null. toJson always writes an object containing just that member.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateCooldownRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCooldownRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("set")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "set")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateCooldownRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateCooldownRequest {
    var set_: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, while an empty object yields an empty map and
          // is accepted.
          set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "set" appears more than once, the last occurrence is the one kept.
    return UpdateCooldownRequest(
        set = set_ ?: throw Util.missingProperty("set_", "set", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateCooldownRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("set")
    mapOfStringAnyAdapter.toJson(writer, value_.set)
    writer.endObject()
  }
}
