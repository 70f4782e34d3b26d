/*
 * Converts UpstreamMuteDto to and from a JSON object with Moshi. The constructor asks Moshi once
 * for the nested user adapter and the Date adapters, and every call reuses them. fromJson reads
 * keys in any order into local variables and builds the DTO only after the whole object has been
 * read. toJson writes all five keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UpstreamMuteDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpstreamMuteDto>() {
  /**
   * selectName returns a key's position in this list, so index 0 is "user" and 4 is "expires" in
   * the when branches below. Reordering the list without changing the branches would put values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "target", "created_at",
      "updated_at", "expires")

  /**
   * One adapter serves both user and target, since both fields hold an UpstreamUserDto.
   */
  private val upstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto> =
      moshi.adapter(UpstreamUserDto::class.java, emptySet(), "user")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * This asks Moshi for the same Date type as dateAdapter. The difference is in fromJson, which
   * keeps a null result for expires instead of throwing.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "expires")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("UpstreamMuteDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpstreamMuteDto {
    var user: UpstreamUserDto? = null
    var target: UpstreamUserDto? = null
    var created_at: Date? = null
    var updated_at: Date? = null
    var expires: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> user = upstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        1 -> target = upstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
            "target", reader)
        2 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        3 -> updated_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
            "updated_at", reader)
        // expires stays null whether the JSON has null for it or leaves the key out.
        4 -> expires = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked here, after endObject. For example, an object with user, target
    // and created_at but no updated_at throws missingProperty for updated_at.
    return UpstreamMuteDto(
        user = user ?: throw Util.missingProperty("user", "user", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
        expires = expires
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpstreamMuteDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    value_.let { it ->
      writer.beginObject()
      writer.name("user")
      upstreamUserDtoAdapter.toJson(writer, it.user)
      writer.name("target")
      upstreamUserDtoAdapter.toJson(writer, it.target)
      writer.name("created_at")
      dateAdapter.toJson(writer, it.created_at)
      writer.name("updated_at")
      dateAdapter.toJson(writer, it.updated_at)
      writer.name("expires")
      nullableDateAdapter.toJson(writer, it.expires)
      writer.endObject()
    }
  }
}
