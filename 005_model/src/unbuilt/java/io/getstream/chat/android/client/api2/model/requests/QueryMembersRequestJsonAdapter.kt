/*
 * Converts QueryMembersRequest to and from JSON with Moshi, handing each field to a typed adapter
 * built once from the supplied Moshi instance. Reading matches each key against a fixed name table
 * by index and stores the value in a local nullable variable. The request is built only after the
 * object closes, so keys may come in any order. Writing emits all seven keys in one fixed order. A
 * null value is rejected both when reading and when writing.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.UpstreamMemberDto

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport",
)
public class QueryMembersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<QueryMembersRequest>() {
  /**
   * The position of each name here is the index that fromJson's when branches match, from 0 for
   * "type" to 6 for "members", so reordering this list without changing those branches would swap
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id",
      "filter_conditions", "offset", "limit", "sort", "members")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The key and value types are wildcards bounded by Any, so the filter map takes keys and values
   * of any type.
   */
  private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<Any?, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
      Types.subtypeOf(Any::class.java)), emptySet(), "filter_conditions")

  /**
   * One adapter serves both offset and limit.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "offset")

  private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java)), emptySet(), "sort")

  private val listOfUpstreamMemberDtoAdapter: JsonAdapter<List<UpstreamMemberDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpstreamMemberDto::class.java),
      emptySet(), "members")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QueryMembersRequest").append(')') }

  public override fun fromJson(reader: JsonReader): QueryMembersRequest {
    var type: String? = null
    var id: String? = null
    var filter_conditions: Map<Any?, Any?>? = null
    var offset: Int? = null
    var limit: Int? = null
    var sort: List<Map<String, Any>>? = null
    var members: List<UpstreamMemberDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key throws here at once rather than leaving the
        // variable unset.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> filter_conditions = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("filter_conditions", "filter_conditions", reader)
        3 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)
        4 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)
        5 -> sort = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sort", "sort", reader)
        6 -> members = listOfUpstreamMemberDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("members", "members", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key missing from the input leaves its variable null, which throws missingProperty here;
    // for example, a body with every key but "limit" still fails.
    return QueryMembersRequest(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        filter_conditions = filter_conditions ?: throw Util.missingProperty("filter_conditions",
            "filter_conditions", reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        members = members ?: throw Util.missingProperty("members", "members", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryMembersRequest?) {
    // This adapter never writes null itself, so callers that need null support must wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("filter_conditions")
    mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter_conditions)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("sort")
    listOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
    writer.name("members")
    listOfUpstreamMemberDtoAdapter.toJson(writer, value_.members)
    writer.endObject()
  }
}
