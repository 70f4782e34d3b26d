/*
 * Reads and writes DevicesResponse as a JSON object with a single devices key, handing the list
 * itself to a Moshi list adapter for DeviceDto. fromJson accepts keys in any order and skips
 * unknown ones. It throws if devices is null or absent. toJson refuses a null value.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DeviceDto

internal class DevicesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DevicesResponse>() {
  /**
   * selectName matches names against this table: index 0 is devices, and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("devices")

  private val listOfDeviceDtoAdapter: JsonAdapter<List<DeviceDto>> =
      moshi.adapter<List<DeviceDto>>(Types.newParameterizedType(List::class.java,
      DeviceDto::class.java), emptySet(), "devices")

  /**
   * 37 is the exact length: 21 for the prefix, 15 for the type name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DevicesResponse").append(')') }


  public override fun fromJson(reader: JsonReader): DevicesResponse {
    var devices: List<DeviceDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A repeated devices key overwrites the earlier list, so the last one wins.
        0 -> devices =
            this.listOfDeviceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices",
            "devices", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DevicesResponse(
        devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DevicesResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("devices")
    this.listOfDeviceDtoAdapter.toJson(writer, value.devices)
    writer.endObject()
  }
}
