/*
 * Reads and writes the global user-unbanned event as JSON through Moshi. Parsing fills three
 * nullable locals from the keys type, created_at and user, skips every other key, and constructs
 * the object only once the object ends. Writing puts out type, created_at and user in that order.
 * Each nested value is handled by an adapter obtained once from the given Moshi.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@Suppress("RedundantVisibilityModifier")
internal class GlobalUserUnbannedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GlobalUserUnbannedEventDto>() {
  /**
   * Here created_at is index 1 and user is index 2, the reverse of the banned adapter. The when
   * branches must follow this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")


  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")


  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")


  /**
   * 48 is the exact string length: 21 + 26 for "GlobalUserUnbannedEventDto" + 1.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("GlobalUserUnbannedEventDto").append(')') }

  public override fun fromJson(reader: JsonReader): GlobalUserUnbannedEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var user: DownstreamUserDto? = null
    reader.beginObject()
    // Input order does not matter; with duplicate keys, the last occurrence is kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }
        1 -> {
            created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                "created_at", reader)
        }
        2 -> {
            // A user key whose value is JSON null throws unexpectedNull right away.
            user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
                "user", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is consumed whole, including any nested objects or arrays, so the
          // loop resumes on the next sibling key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key surfaces only here, and the exception reports the first absent field in this
    // order.
    return GlobalUserUnbannedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  /**
   * Null input is refused rather than encoded as null.
   */
  public override fun toJson(writer: JsonWriter, value_: GlobalUserUnbannedEventDto?) {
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
