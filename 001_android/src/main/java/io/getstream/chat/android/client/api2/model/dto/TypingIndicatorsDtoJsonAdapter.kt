/*
 * Reads and writes TypingIndicatorsDto as a JSON object whose only required key is "enabled".
 * fromJson keeps that key's boolean, skips every other key with its value, and builds the DTO
 * after the object closes. toJson writes the one field back.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TypingIndicatorsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TypingIndicatorsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  /**
   * Capacity 41 equals the result length: 21 prefix characters, 19 for the type name and 1 for
   * ')'.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TypingIndicatorsDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): TypingIndicatorsDto {
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "enabled" is caught only here, after endObject, and fails with
    // Util.missingProperty.
    return TypingIndicatorsDto(
      enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TypingIndicatorsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
