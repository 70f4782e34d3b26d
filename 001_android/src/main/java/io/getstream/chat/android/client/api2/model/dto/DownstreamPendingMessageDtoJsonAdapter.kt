/*
 * Converts pending-message JSON objects to and from DownstreamPendingMessageDto through Moshi. The
 * constructor looks up the DownstreamMessageDto adapter for the message field and a Map<String,
 * String> adapter for metadata once. fromJson requires message and lets metadata stay null, and
 * toJson writes both keys in order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DownstreamPendingMessageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamPendingMessageDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "metadata")

  private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
      moshi.adapter<DownstreamMessageDto>(DownstreamMessageDto::class.java, emptySet(), "message")

  /**
   * Types.newParameterizedType builds the Map<String, String> type, so Moshi picks a map adapter
   * with String keys and values.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter<Map<String, String>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "metadata")

  override fun toString(): String {
    val sb = StringBuilder(49)
    sb.append("GeneratedJsonAdapter(").append("DownstreamPendingMessageDto").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): DownstreamPendingMessageDto {
    var message: DownstreamMessageDto? = null
    var metadata: Map<String, String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // message must be present and non-null: an explicit null throws unexpectedNull here, and
        // an absent key throws missingProperty when the object is built.
        0 -> message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        1 -> metadata = nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value, nested or not, leaves the reader at the next key; without it
          // hasNext would see the stray value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DownstreamPendingMessageDto(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value_: DownstreamPendingMessageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    downstreamMessageDtoAdapter.toJson(writer, value_.message)
    writer.name("metadata")
    nullableMapOfStringStringAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
