/*
 * Converts location JSON objects to DownstreamLocationDto and back with Moshi adapters for
 * strings, doubles and nullable dates. fromJson accepts keys in any order, skips unknown ones and
 * builds the object only after the whole object is read. All properties except end_at must be
 * present and non-null. toJson writes the seven properties in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class DownstreamLocationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownstreamLocationDto>() {
  /**
   * The index of each name matches a when branch in fromJson: 0 is channel_cid through 6 is
   * end_at.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_cid", "message_id",
      "user_id", "latitude", "longitude", "created_by_device_id", "end_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel_cid")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "end_at")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DownstreamLocationDto").append(')') }

  override fun fromJson(reader: JsonReader): DownstreamLocationDto {
    var channel_cid: String? = null
    var message_id: String? = null
    var user_id: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var created_by_device_id: String? = null
    var end_at: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> channel_cid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("channel_cid", "channel_cid", reader)
        1 -> message_id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("message_id", "message_id", reader)
        2 -> user_id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("user_id", "user_id", reader)
        3 -> latitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("latitude", "latitude", reader)
        4 -> longitude = doubleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("longitude", "longitude", reader)
        5 -> created_by_device_id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("created_by_device_id", "created_by_device_id", reader)
        // Only end_at may be null or absent, and in both cases it stays null.
        6 -> end_at = nullableDateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Required fields that never appeared throw missingProperty here, after the reader has
    // consumed the whole object. This differs from the unexpectedNull thrown above for an explicit
    // null.
    return DownstreamLocationDto(
        channel_cid = channel_cid ?: throw Util.missingProperty("channel_cid", "channel_cid",
            reader),
        message_id = message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        created_by_device_id = created_by_device_id ?: throw
            Util.missingProperty("created_by_device_id", "created_by_device_id", reader),
        end_at = end_at
    )
  }

  /**
   * A null DTO is rejected outright. The same child adapters used for reading write each property,
   * so a Date goes through whatever Date adapter the Moshi instance was given.
   */
  override fun toJson(writer: JsonWriter, value_: DownstreamLocationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_cid")
    stringAdapter.toJson(writer, value_.channel_cid)
    writer.name("message_id")
    stringAdapter.toJson(writer, value_.message_id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("created_by_device_id")
    stringAdapter.toJson(writer, value_.created_by_device_id)
    writer.name("end_at")
    nullableDateAdapter.toJson(writer, value_.end_at)
    writer.endObject()
  }
}
