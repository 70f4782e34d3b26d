/*
 * Converts UpstreamReactionDto to and from a JSON object with Moshi, using the DTO property names
 * as JSON keys. The constructor builds adapters for dates, strings, ints, the nested user and the
 * extraData map once, and every call reuses them. fromJson collects values into nullable locals
 * and rejects an explicit null for a required field as soon as it is read. It reports a missing
 * required field only after endObject. toJson writes all eight keys in declaration order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class UpstreamReactionDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpstreamReactionDto>() {
  /**
   * Indices 0 to 7 in this list match the when branches in fromJson. Reordering it without
   * changing the branches would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "message_id",
      "score", "type", "updated_at", "user", "user_id", "extraData")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * One String adapter serves message_id, type and user_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  private val nullableUpstreamUserDtoAdapter: JsonAdapter<UpstreamUserDto?> =
      moshi.adapter(UpstreamUserDto::class.java, emptySet(), "user")

  /**
   * extraData is read and written as one nested JSON object under the literal key "extraData". Its
   * entries are not spread across top-level keys.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extraData")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UpstreamReactionDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpstreamReactionDto {
    var created_at: Date? = null
    var message_id: String? = null
    var score: Int? = null
    var type: String? = null
    var updated_at: Date? = null
    var user: UpstreamUserDto? = null
    var user_id: String? = null
    var extraData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key that is not in options. That key and its value are
      // skipped, so extra fields do not make parsing fail.
      when (reader.selectName(options)) {
        0 -> created_at = nullableDateAdapter.fromJson(reader)
        1 -> message_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_id",
            "message_id", reader)
        // A JSON null for score throws here rather than becoming 0.
        2 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> updated_at = nullableDateAdapter.fromJson(reader)
        // user stays null whether the JSON has null for it or leaves the key out.
        5 -> user = nullableUpstreamUserDtoAdapter.fromJson(reader)
        6 -> user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id",
            "user_id", reader)
        7 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData",
            "extraData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with message_id, type, user_id and extraData but no score throws
    // missingProperty for score. Leaving out created_at, updated_at or user is allowed.
    return UpstreamReactionDto(
        created_at = created_at,
        message_id = message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        updated_at = updated_at,
        user = user,
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpstreamReactionDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the constructor parameters.
    value_.let { it ->
      writer.beginObject()
      writer.name("created_at")
      nullableDateAdapter.toJson(writer, it.created_at)
      writer.name("message_id")
      stringAdapter.toJson(writer, it.message_id)
      writer.name("score")
      intAdapter.toJson(writer, it.score)
      writer.name("type")
      stringAdapter.toJson(writer, it.type)
      writer.name("updated_at")
      nullableDateAdapter.toJson(writer, it.updated_at)
      writer.name("user")
      nullableUpstreamUserDtoAdapter.toJson(writer, it.user)
      writer.name("user_id")
      stringAdapter.toJson(writer, it.user_id)
      writer.name("extraData")
      mapOfStringAnyAdapter.toJson(writer, it.extraData)
      writer.endObject()
    }
  }
}
