/*
 * Converts QueryBannedUsersResponse to and from a JSON object that has one key, "bans". Reading
 * walks the object's names and hands the "bans" value to a Moshi list adapter for
 * BannedUserResponse. Every other name is skipped. Writing emits that one key through the same
 * list adapter, so both directions share the element handling.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryBannedUsersResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryBannedUsersResponse>() {
  /**
   * selectName returns 0 for "bans" and -1 for any name not in these options.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bans")

  private val listOfBannedUserResponseAdapter: JsonAdapter<List<BannedUserResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannedUserResponse::class.java),
      emptySet(), "bans")

  /**
   * The capacity 46 is the exact result length: 21 characters for the prefix, 24 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("QueryBannedUsersResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): QueryBannedUsersResponse {
    var bans: List<BannedUserResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws instead of being stored. If "bans" appears twice, the later
        // value overwrites the earlier one.
        0 -> bans = listOfBannedUserResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bans", "bans", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "bans" key fails here. An empty array passes and yields an empty list.
    return QueryBannedUsersResponse(
        bans = bans ?: throw Util.missingProperty("bans", "bans", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryBannedUsersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bans")
    listOfBannedUserResponseAdapter.toJson(writer, value_.bans)
    writer.endObject()
  }
}
