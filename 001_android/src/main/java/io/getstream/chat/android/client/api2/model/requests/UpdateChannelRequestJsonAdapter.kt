/*
 * Converts UpdateChannelRequest to and from a JSON object with a required "data" map and an
 * optional "message" DTO. When reading, a missing or null "data" throws, while a missing or null
 * "message" simply leaves it null. Other members are skipped. When writing, both names are
 * emitted, and a null message is handed to the message adapter as is.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

public class UpdateChannelRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateChannelRequest>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "message")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "data")

  /**
   * The declared type is nullable, so a JSON null for "message" is returned as null rather than
   * rejected.
   */
  private val nullableUpstreamMessageDtoAdapter: JsonAdapter<UpstreamMessageDto?> =
      moshi.adapter(UpstreamMessageDto::class.java, emptySet(), "message")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdateChannelRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateChannelRequest {
    var data_: Map<String, Any>? = null
    var message: UpstreamMessageDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
              reader)
        }
        1 -> {
          // There is no null check here, unlike "data", because the constructor accepts a null
          // message.
          message = nullableUpstreamMessageDtoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only "data" is checked for presence. If "message" never appeared, it is passed as null.
    return UpdateChannelRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateChannelRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    mapOfStringAnyAdapter.toJson(writer, value_.data)
    writer.name("message")
    nullableUpstreamMessageDtoAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
