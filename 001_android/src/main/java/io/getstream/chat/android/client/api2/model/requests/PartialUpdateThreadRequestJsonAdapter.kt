/*
 * Reads and writes PartialUpdateThreadRequest as a JSON object with keys set and unset. Neither
 * key has a default, so fromJson simply collects both values and calls the constructor, with no
 * mask or reflective path.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PartialUpdateThreadRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartialUpdateThreadRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("set", "unset")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "set")


  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "unset")


  /**
   * 48 = 21 for the prefix + 26 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("PartialUpdateThreadRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): PartialUpdateThreadRequest {
    var set_: Map<String, Any>? = null
    var unset: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, and a key repeated in the input keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws unexpectedNull at once, naming both the Kotlin property and the
        // JSON key.
        0 -> {
          set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set",
              reader)
        }
        1 -> {
          unset = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unset", "unset",
              reader)
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty only after the whole object has been
    // consumed.
    return PartialUpdateThreadRequest(
        set = set_ ?: throw Util.missingProperty("set_", "set", reader),
        unset = unset ?: throw Util.missingProperty("unset", "unset", reader)
    )
  }

  /**
   * Writes both keys in a fixed order; a null value throws, so nullable use needs nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: PartialUpdateThreadRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("set")
    mapOfStringAnyAdapter.toJson(writer, value_.set)
    writer.name("unset")
    listOfStringAdapter.toJson(writer, value_.unset)
    writer.endObject()
  }
}
