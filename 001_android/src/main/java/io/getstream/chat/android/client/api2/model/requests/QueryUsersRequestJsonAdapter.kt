/*
 * Converts QueryUsersRequest to and from JSON with Moshi, using adapters resolved once at
 * construction. fromJson collects the five keys in any order, skips unknown ones, and then calls
 * the constructor with named arguments. Every property is required, so unlike the threads adapter
 * there is no mask and no reflective constructor. toJson writes the same five keys in a fixed
 * order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryUsersRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryUsersRequest>() {
  /**
   * The indexes 0..4 that selectName returns map to the when branches in fromJson in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter_conditions", "offset",
      "limit", "sort", "presence")

  private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<out Any?, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java), Types.subtypeOf(Any::class.java)),
      emptySet(), "filter_conditions")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "sort")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "presence")

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(QueryUsersRequest)": 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("QueryUsersRequest").append(')') }

  override fun fromJson(reader: JsonReader): QueryUsersRequest {
    var filter_conditions: Map<out Any?, Any?>? = null
    // Nullable locals let a key that never appears stay null, which is how a missing property is
    // detected after the loop.
    var offset: Int? = null
    var limit: Int? = null
    var sort: List<Map<String, Any>>? = null
    var presence: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a JSON null value fails here with unexpectedNull, an error
        // distinct from the missingProperty error raised below for an absent key.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each elvis throws for a property that is still null, checked in declaration order, so the
    // first missing one is reported; a repeated key simply keeps its last value.
    return QueryUsersRequest(
        filter_conditions = filter_conditions ?: throw Util.missingProperty("filter_conditions",
            "filter_conditions", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        presence = presence ?: throw Util.missingProperty("presence", "presence", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: QueryUsersRequest?) {
    // A null request is rejected rather than written as JSON null; callers that need nulls wrap
    // the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
