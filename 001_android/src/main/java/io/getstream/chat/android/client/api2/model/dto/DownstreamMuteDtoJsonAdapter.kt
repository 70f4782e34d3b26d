/*
 * Converts mute records between JSON objects and DownstreamMuteDto with Moshi. The constructor
 * looks up the user, required-date and nullable-date adapters from the given Moshi once, and
 * fromJson and toJson reuse them. fromJson matches each key to an index in the options table,
 * fills local variables and then builds the object, enforcing the two required dates. toJson
 * writes every field back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class DownstreamMuteDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamMuteDto>() {
  /**
   * The order of these names fixes the indexes 0 to 4 used by the when in fromJson, so reordering
   * them means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "target", "created_at",
      "updated_at", "expires")

  private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
      moshi.adapter<DownstreamUserDto?>(DownstreamUserDto::class.java, emptySet(), "user")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(),
      "created_at")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "expires")

  override fun toString(): String {
    // A capacity of 39 fits the result exactly: 21 characters of prefix, 17 of type name and the
    // closing parenthesis.
    val sb = StringBuilder(39)
    sb.append("GeneratedJsonAdapter(").append("DownstreamMuteDto").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): DownstreamMuteDto {
    // A key repeated in the input overwrites the earlier value, so the last one wins.
    var user: DownstreamUserDto? = null
    var target: DownstreamUserDto? = null
    var created_at: Date? = null
    var updated_at: Date? = null
    var expires: Date? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
        1 -> target = nullableDownstreamUserDtoAdapter.fromJson(reader)
        // An explicit JSON null for created_at fails here, while an absent key fails later as a
        // missing property.
        2 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
        3 -> updated_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at", "updated_at", reader)
        4 -> expires = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DownstreamMuteDto(
        user = user,
        target = target,
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
        expires = expires
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownstreamMuteDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    nullableDownstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.name("target")
    nullableDownstreamUserDtoAdapter.toJson(writer, value_.target)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updated_at)
    writer.name("expires")
    nullableDateAdapter.toJson(writer, value_.expires)
    writer.endObject()
  }
}
