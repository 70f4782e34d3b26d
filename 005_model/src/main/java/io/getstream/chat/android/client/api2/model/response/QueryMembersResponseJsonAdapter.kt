/*
 * Converts QueryMembersResponse to and from a JSON object with the single key "members". Reading
 * walks the object's names, passes the "members" value to a Moshi list adapter for
 * DownstreamMemberDto, and skips any other name together with its value. Writing emits only that
 * key, using the same list adapter for the elements.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto

public class QueryMembersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryMembersResponse>() {
  /**
   * Index 0 stands for "members"; unmatched names make selectName return -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("members")

  private val listOfDownstreamMemberDtoAdapter: JsonAdapter<List<DownstreamMemberDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamMemberDto::class.java),
      emptySet(), "members")

  /**
   * The capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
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
        // A null "members" value throws rather than leaving the field unset. If the key repeats,
        // the last occurrence wins.
        0 -> members = listOfDownstreamMemberDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("members", "members", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of "members" is reported only after the whole object has been read. An empty array
    // gives an empty list.
    return QueryMembersResponse(
        members = members ?: throw Util.missingProperty("members", "members", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryMembersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("members")
    listOfDownstreamMemberDtoAdapter.toJson(writer, value_.members)
    writer.endObject()
  }
}
