/*
 * Converts between a JSON object and NotificationChannelMutesUpdatedEventDto with Moshi, handing
 * each of the three fields to a child adapter obtained once from the supplied Moshi instance.
 * Reading accepts the keys in any order, holds each in a local variable, and builds the DTO only
 * after the object ends, so all three keys are required. Writing emits them back in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class NotificationChannelMutesUpdatedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelMutesUpdatedEventDto>() {
  /**
   * Key order here fixes the indices selectName returns: 0 for type, 1 for created_at and 2 for
   * me, which the when branches below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "me")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "me")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("NotificationChannelMutesUpdatedEventDto")
      append(')')
    }

  override fun fromJson(reader: JsonReader): NotificationChannelMutesUpdatedEventDto {
    // Each local stays null until its key is read, and a key that appears twice keeps its last
    // value.
    var type: String? = null
    var created_at: ExactDate? = null
    var me: DownstreamUserDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          //Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here with unexpectedNull. An absent key is a
          // separate case that fails later with missingProperty.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        2 -> {
          me = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("me", "me",
              reader)
        }
        else -> {
          // Not reached: unknown names give -1 above.
        }
      }
    }
    reader.endObject()
    return NotificationChannelMutesUpdatedEventDto(
      type = type ?: throw Util.missingProperty("type", "type", reader),
      created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
      me = me ?: throw Util.missingProperty("me", "me", reader)
    )
  }

  /**
   * Writes all three keys in the same order every time, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationChannelMutesUpdatedEventDto?) {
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
