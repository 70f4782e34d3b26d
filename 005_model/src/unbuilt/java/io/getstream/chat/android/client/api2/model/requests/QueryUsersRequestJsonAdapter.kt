/*
 * Converts QueryUsersRequest to and from a JSON object through Moshi, using the keys
 * filter_conditions, offset, limit, sort and presence. The constructor gets one delegate adapter
 * per value type from the given Moshi instance, and offset and limit share the same Int adapter.
 * fromJson reads the keys in any order into local nullable slots and builds the request only after
 * the object is closed, so every key must be present and non-null. toJson writes the same five
 * keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryUsersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QueryUsersRequest>() {
  /**
   * The order of these keys sets the indexes matched in fromJson: 0 for filter_conditions through
   * 4 for presence.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter_conditions",
      "offset", "limit", "sort", "presence")

  /**
   * Keys and values are read as any subtype of Any, so the filter contents stay untyped.
   */
  private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
      Types.subtypeOf(Any::class.java)), emptySet(), "filter_conditions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "offset")

  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "sort")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "presence")

  /**
   * The capacity 39 is the exact length of GeneratedJsonAdapter(QueryUsersRequest): 21 + 17 + 1.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("QueryUsersRequest").append(')') }

  public override fun fromJson(reader: JsonReader): QueryUsersRequest {
    var filter_conditions: Map<*, *>? = null
    var offset: Int? = null
    var limit: Int? = null
    var sort: List<Map<String, Any>>? = null
    var presence: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // A key that is present with a JSON null fails here, not at construction.
        0 -> filter_conditions = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("filter_conditions", "filter_conditions", reader)
        1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        3 -> sort = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort",
            "sort", reader)
        4 -> presence = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presence",
            "presence", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unmatched name and its whole value are consumed, so the next hasNext call
          // sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input ends here in a missing-property exception, because this adapter
    // supplies no defaults.
    return QueryUsersRequest(
        filter_conditions = filter_conditions ?: throw Util.missingProperty("filter_conditions",
            "filter_conditions", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        presence = presence ?: throw Util.missingProperty("presence", "presence", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryUsersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, each through the adapter that reads it back.
    writer.beginObject()
    writer.name("filter_conditions")
    mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter_conditions)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("sort")
    listOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
    writer.name("presence")
    booleanAdapter.toJson(writer, value_.presence)
    writer.endObject()
  }
}
