/*
 * Converts an object holding a room id and room name to and from JSON via Moshi. Both values are
 * strings, so a single string adapter serves both fields. Each JSON key is in snake case and maps
 * to a camel-case property, and error messages name both forms.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
internal class HMSDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HMSDto>() {
  /**
   * "room_id" selects index 0 and "room_name" selects index 1. Any other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("room_id", "room_name")

  /**
   * This one adapter is reused for roomName too, since both properties share the String type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomId")


  /**
   * 28 = 21 for the prefix + 6 for "HMSDto" + 1.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("HMSDto").append(')') }

  public override fun fromJson(reader: JsonReader): HMSDto {
    var roomId: String? = null
    var roomName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for room_id fails here, and the error reports property roomId at JSON
        // key room_id.
        0 -> roomId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("roomId", "room_id", reader)
        1 -> roomName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("roomName", "room_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are dropped along with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required. For example, {"room_id":"r1"} alone throws because roomName is
    // missing.
    return HMSDto(
        roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
        roomName = roomName ?: throw Util.missingProperty("roomName", "room_name", reader)
    )
  }

  /**
   * toJson always writes room_id, then room_name, and throws on a null object.
   */
  public override fun toJson(writer: JsonWriter, value_: HMSDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("room_id")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("room_name")
    stringAdapter.toJson(writer, value_.roomName)
    writer.endObject()
  }
}
