/*
 * Converts a user-presence-changed event between JSON and UserPresenceChangedEventDto using Moshi
 * adapters for String, ExactDate and DownstreamUserDto. fromJson requires all three keys, type,
 * created_at and user, and rejects a null in any of them. toJson writes the same three keys in a
 * fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class UserPresenceChangedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserPresenceChangedEventDto>() {
  /**
   * The index of each name here is the branch number matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  /**
   * The capacity of 49 is 21 characters for the prefix, 27 for the class name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserPresenceChangedEventDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): UserPresenceChangedEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var user: DownstreamUserDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails immediately, and a repeated key keeps its last value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "created_at", "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported here with missingProperty, distinct from the unexpectedNull thrown
    // while reading an explicit null.
    return UserPresenceChangedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserPresenceChangedEventDto?) {
    // A null DTO is rejected unless the adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
