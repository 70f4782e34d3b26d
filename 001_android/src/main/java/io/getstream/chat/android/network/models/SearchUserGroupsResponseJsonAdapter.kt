/*
 * Reads and writes SearchUserGroupsResponse, mapping the JSON key "user_groups" to userGroups.
 * fromJson walks the object once, skips unknown keys and uses mask0 to note whether user_groups
 * appeared. That picks either the plain constructor or a reflectively called defaults constructor
 * kept in constructorRef. A null for either key, or a missing duration, ends in an exception.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchUserGroupsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchUserGroupsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "user_groups")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val listOfUserGroupResponseAdapter: JsonAdapter<List<UserGroupResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserGroupResponse::class.java),
      emptySet(), "userGroups")

  @Volatile
  private var constructorRef: Constructor<SearchUserGroupsResponse>? = null

  override fun toString(): String {
    val builder = StringBuilder(46)
    builder.append("GeneratedJsonAdapter(").append("SearchUserGroupsResponse").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): SearchUserGroupsResponse {
    var duration: String? = null
    var userGroups: List<UserGroupResponse>? = null
    // -1 sets every bit; bit 1 stays set while user_groups is unseen, which asks the defaults
    // constructor for emptyList().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Null is rejected here; a missing key is only detected after the loop.
          duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
        }
        1 -> {
          // The error names both the property userGroups and the JSON key user_groups, since the
          // two differ.
          userGroups = listOfUserGroupResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userGroups", "user_groups", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"duration":"1ms","user_groups":[]} clears bit 1, so mask0 equals 0xfffffffd and
    // the constructor is called directly with the empty list.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchUserGroupsResponse(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        userGroups = userGroups!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchUserGroupsResponse> = this.constructorRef ?:
          SearchUserGroupsResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is cached after the first reflective call; concurrent first calls may
          // each look it up, with the same result.
          this.constructorRef = it }
      return localConstructor.newInstance(
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        userGroups,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchUserGroupsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written every time, so an empty userGroups list still appears as an empty
    // array.
    writer.beginObject()
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("user_groups")
    listOfUserGroupResponseAdapter.toJson(writer, value_.userGroups)
    writer.endObject()
  }
}
