/*
 * Reads and writes QueryGroupedChannelsResponse as a JSON object with groups and duration keys,
 * and both are required. fromJson walks the object once and sends groups to a map adapter whose
 * values are decoded by the adapter Moshi supplies for QueryGroupedChannelsGroup. It sends
 * duration to a string adapter and skips all other keys. Each field is rejected in two ways: an
 * explicit null fails inside the loop, and an absent key fails when the object is built.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryGroupedChannelsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<QueryGroupedChannelsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups", "duration")

  /**
   * JSON object keys become map keys, and each value is parsed as a full group, so one group
   * without channels makes the whole response fail.
   */
  private val mapOfStringQueryGroupedChannelsGroupAdapter: JsonAdapter<Map<String,
      QueryGroupedChannelsGroup>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, QueryGroupedChannelsGroup::class.java), emptySet(), "groups")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("QueryGroupedChannelsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): QueryGroupedChannelsResponse {
    var groups: Map<String, QueryGroupedChannelsGroup>? = null

    var duration: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> groups = mapOfStringQueryGroupedChannelsGroupAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groups", "groups", reader)
        1 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QueryGroupedChannelsResponse(
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryGroupedChannelsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    mapOfStringQueryGroupedChannelsGroupAdapter.toJson(writer, value_.groups)
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
