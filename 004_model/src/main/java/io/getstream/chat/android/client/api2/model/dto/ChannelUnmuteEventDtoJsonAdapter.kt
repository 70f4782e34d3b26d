/*
 * Reads and writes ChannelUnmuteEventDto as a JSON object with the keys type, created_at and mute
 * through Moshi. fromJson stores each recognised key in a local variable chosen by its index in
 * the name table and skips unknown keys. It builds the DTO only after the object closes and fails
 * if any key was null or absent. toJson writes the three keys back in that same order with the
 * same child adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * [JsonAdapter] for adapting [ChannelUnmuteEventDto] to/from JSON.
 */
internal class ChannelUnmuteEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelUnmuteEventDto>() {
  /**
   * selectName returns index 0, 1 or 2 from this table, and each index picks a branch in fromJson,
   * so a change to the order here must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "mute")


  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamChannelMuteDtoAdapter: JsonAdapter<DownstreamChannelMuteDto> =
      moshi.adapter(DownstreamChannelMuteDto::class.java, emptySet(), "mute")

  /**
   * The capacity is 43, which is 21 characters for "GeneratedJsonAdapter(", 21 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChannelUnmuteEventDto").append(')') }

  override fun fromJson(reader: JsonReader): ChannelUnmuteEventDto {
    var type: String? = null
    var created_at: Date? = null
    var mute: DownstreamChannelMuteDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        2 -> {
          // The mute value is a nested object that its own adapter parses in full before control
          // returns to this loop.
          mute = downstreamChannelMuteDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "mute", "mute", reader)
        }
      }
    }
    reader.endObject()
    // An absent key reaches this point as null and raises missingProperty, so an object that has
    // type and created_at but no "mute" fails on mute.
    return ChannelUnmuteEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        mute = mute ?: throw Util.missingProperty("mute", "mute", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChannelUnmuteEventDto?) {
    // Null is refused here instead of being written as JSON null; the nullSafe wrapper gives null
    // output.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.created_at)
    writer.name("mute")
    downstreamChannelMuteDtoAdapter.toJson(writer, value.mute)
    writer.endObject()
  }
}
