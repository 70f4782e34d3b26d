/*
 * Converts JSON objects to and from NotificationMutesUpdatedEventDto with Moshi, using three keys:
 * type, created_at and me. fromJson collects each known key into a nullable local and skips
 * unknown keys. Once the object ends, it requires all three to be set. Unlike user in the
 * channel-removal adapter, me is mandatory, so both an explicit null and an absent key throw.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class NotificationMutesUpdatedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationMutesUpdatedEventDto>() {
  /**
   * Positions 0 to 2 correspond to the numbered branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "me")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "me")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NotificationMutesUpdatedEventDto").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationMutesUpdatedEventDto {
      var type: String? = null
      var created_at: ExactDate? = null
      var me: DownstreamUserDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
          // An explicit JSON null for me throws immediately, naming both the property and its JSON
          // key.
          2 -> me = downstreamUserDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("me", "me", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // For example, an object holding only type and created_at is read to its end, and then
      // missingProperty is thrown for me.
      return NotificationMutesUpdatedEventDto(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
              reader),
          me = me ?: throw Util.missingProperty("me", "me", reader)
      )
  }

  /**
   * Keys are written in the same order as the options table, and a null value throws instead of
   * producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: NotificationMutesUpdatedEventDto?): Unit {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("created_at")
      exactDateAdapter.toJson(writer, value_.created_at)
      writer.name("me")
      downstreamUserDtoAdapter.toJson(writer, value_.me)
      writer.endObject()
  }
}
