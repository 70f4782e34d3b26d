/*
 * Converts UpdateUsersRequest to and from a JSON object with a single users key. That key maps
 * string keys to UpstreamUserDto entries, which are decoded by the adapter Moshi supplies. Reading
 * skips any other key and fails if users is missing or null, and writing needs a non-null request.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamUserDto

public class UpdateUsersRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateUsersRequest>() {
  /**
   * With this single entry, selectName yields 0 for users and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  private val mapOfStringUpstreamUserDtoAdapter: JsonAdapter<Map<String, UpstreamUserDto>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      UpstreamUserDto::class.java), emptySet(), "users")

  /**
   * 40 = 21 characters for the prefix + 18 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdateUsersRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateUsersRequest {
    var users: Map<String, UpstreamUserDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> users = this.mapOfStringUpstreamUserDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("users", "users", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"users":{}} succeeds with an empty map, {} throws missingProperty here, and
    // {"users":null} has already thrown unexpectedNull inside the loop.
    return UpdateUsersRequest(
        users = users ?: throw Util.missingProperty("users", "users", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateUsersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    this.mapOfStringUpstreamUserDtoAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
