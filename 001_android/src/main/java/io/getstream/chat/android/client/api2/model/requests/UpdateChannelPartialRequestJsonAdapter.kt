/*
 * Converts UpdateChannelPartialRequest to and from a JSON object with two members: "set", a
 * string-keyed map of arbitrary values, and "unset", a list of strings. Each value is delegated to
 * a child adapter obtained from the Moshi instance at construction. fromJson collects both values
 * into locals, skips any other member, and throws if either one is absent or null. toJson writes
 * both names, "set" first.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateChannelPartialRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateChannelPartialRequest>() {
  /**
   * The option order fixes the indexes that selectName returns: 0 for "set" and 1 for "unset",
   * matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("set", "unset")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "set")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "unset")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UpdateChannelPartialRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateChannelPartialRequest {
    var set_: Map<String, Any>? = null
    var unset: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "set" fails here at once instead of being treated as a missing member.
          set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set", reader)
        }
        1 -> {
          unset = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unset", "unset",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, its last value wins, because each branch overwrites its local.
    return UpdateChannelPartialRequest(
        set = set_ ?: throw Util.missingProperty("set_", "set", reader),
        unset = unset ?: throw Util.missingProperty("unset", "unset", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateChannelPartialRequest?): Unit {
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
