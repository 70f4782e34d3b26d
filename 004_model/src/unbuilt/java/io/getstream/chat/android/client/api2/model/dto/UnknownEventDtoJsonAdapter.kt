/*
 * Reads and writes UnknownEventDto with Moshi, following the same pattern as
 * TypingStopEventDtoJsonAdapter. Keys are matched by index against the options table, unknown keys
 * are skipped, and values are collected into locals that are checked once the object ends. The
 * rawData value must itself sit under the key rawData as a JSON object, and it is parsed into a
 * map whose key and value types are left open.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UnknownEventDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnknownEventDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "rawData")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * Types.subtypeOf(Any) asks Moshi for a map with unbounded key and value types, so nested values
   * come back as whatever Moshi's default adapters build for plain JSON: maps, lists, strings,
   * doubles and booleans.
   */
  private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
      Types.subtypeOf(Any::class.java)), emptySet(), "rawData")

  public override fun toString(): String = "GeneratedJsonAdapter(UnknownEventDto)"

  public override fun fromJson(reader: JsonReader): UnknownEventDto {
    var type: String? = null
    var created_at: Date? = null
    var rawData: Map<*, *>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        // A rawData of JSON null throws here, whereas {} gives an empty map; a missing rawData
        // fails in missingProperty below.
        2 -> rawData = mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rawData", "rawData", reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return UnknownEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        rawData = rawData ?: throw Util.missingProperty("rawData", "rawData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UnknownEventDto?) {
    // The same null rule holds as in the other adapter: nullable values must be written through
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.created_at)
    writer.name("rawData")
    mapOfNullableAnyNullableAnyAdapter.toJson(writer, value.rawData)
    writer.endObject()
  }
}
