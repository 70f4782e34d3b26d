/*
 * Reads and writes the JSON form of QueryMembersResponse. One list adapter for DownstreamMemberDto
 * is obtained from Moshi when the class is built, and it parses or writes every element of the
 * members array. fromJson keeps only the members key, skips the rest and insists that members ends
 * up non-null. toJson always writes a one-key object.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto

internal class QueryMembersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryMembersResponse>() {
  /**
   * Only members is matched; every other name maps to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("members")

  private val listOfDownstreamMemberDtoAdapter: JsonAdapter<List<DownstreamMemberDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamMemberDto::class.java),
      emptySet(), "members")

  /**
   * 42 characters: 21 for the prefix, 20 for QueryMembersResponse and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QueryMembersResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): QueryMembersResponse {
    var members: List<DownstreamMemberDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each DownstreamMemberDto in the array goes through the element adapter held inside the
        // list adapter. An explicit null value fails here, with members named as both the property
        // and the JSON key.
        0 -> members = listOfDownstreamMemberDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("members", "members", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis check tells a missing key apart from the explicit null caught inside the loop.
    return QueryMembersResponse(
        members = members ?: throw Util.missingProperty("members", "members", reader)
    )
  }

  /**
   * The parameter is nullable only to match the JsonAdapter signature; passing null throws.
   */
  public override fun toJson(writer: JsonWriter, value: QueryMembersResponse?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("members")
    listOfDownstreamMemberDtoAdapter.toJson(writer, value.members)
    writer.endObject()
  }
}
