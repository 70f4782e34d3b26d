/*
 * Converts UserUpdatedEventDto to and from JSON with Moshi, using String, Date and
 * DownstreamUserDto adapters taken from the given Moshi instance. All three properties are
 * required and have no defaults, so reading calls the primary constructor directly, with no bit
 * mask or reflection. An explicit null throws at once, and an absent key throws once the object
 * has closed. Writing emits type, created_at and user in that order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UserUpdatedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserUpdatedEventDto>() {
  /**
   * Branch numbers 0 to 2 in fromJson are positions in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  /**
   * Capacity 41 is 21 for the prefix, 19 for the class name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserUpdatedEventDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserUpdatedEventDto {
    var _type: String? = null
    var _created_at: Date? = null
    var _user: DownstreamUserDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys fall to -1 and are skipped along with their values, and a repeated key keeps
      // its last value.
      when (reader.selectName(options)) {
        0 -> {
          _type = stringAdapter.fromJson(reader)
          if (_type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          _created_at = dateAdapter.fromJson(reader)
          if (_created_at == null) {
              throw Util.unexpectedNull("created_at", "created_at", reader)
          }
        }
        2 -> {
          _user = downstreamUserDtoAdapter.fromJson(reader)
          if (_user == null) {
              throw Util.unexpectedNull("user", "user", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run after endObject, so the error names the first absent property in
    // constructor order.
    return UserUpdatedEventDto(
      type = _type ?: throw Util.missingProperty("type", "type", reader),
      created_at = _created_at ?: throw Util.missingProperty("created_at", "created_at",
        reader),
      user = _user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  /**
   * Passing null throws here; wrap the adapter with nullSafe() to write a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: UserUpdatedEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
