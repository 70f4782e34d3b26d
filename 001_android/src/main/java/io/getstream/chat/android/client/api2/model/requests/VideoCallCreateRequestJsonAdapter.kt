/*
 * Reads and writes VideoCallCreateRequest as a JSON object with two required string fields, id and
 * type. fromJson collects each field while skipping unknown names, then builds the object,
 * throwing if either field was absent. An explicit null for either field throws as soon as it is
 * read. Both fields share one String adapter, and toJson writes them in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoCallCreateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoCallCreateRequest>() {
  /**
   * Index 0 is id and 1 is type, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("VideoCallCreateRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): VideoCallCreateRequest {
    var id: String? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
        0 -> {
            // If id appears twice, the later value overwrites the earlier one.
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                "id", reader)
        }
        1 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                "type", reader)
        }
      }
    }
    reader.endObject()
    // The missing-field checks run only after endObject, so the whole object is consumed before
    // any failure.
    return VideoCallCreateRequest(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Null input throws; callers must wrap this adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: VideoCallCreateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
