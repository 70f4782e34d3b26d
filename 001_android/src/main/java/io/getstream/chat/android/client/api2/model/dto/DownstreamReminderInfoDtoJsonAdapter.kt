/*
 * Converts DownstreamReminderInfoDto to and from JSON with Moshi, matching keys by position in a
 * fixed name list and skipping unknown ones. remind_at may be absent or null, but created_at and
 * updated_at must both be present and non-null or fromJson throws. toJson writes all three keys in
 * order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class DownstreamReminderInfoDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamReminderInfoDto>() {
  /**
   * Index 0, 1 and 2 here select the matching branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remind_at", "created_at",
      "updated_at")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "remind_at")

  /**
   * Both required dates share this adapter, and a null it returns is turned into an unexpectedNull
   * error by the caller.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DownstreamReminderInfoDto").append(')') }

  public override fun fromJson(reader: JsonReader): DownstreamReminderInfoDto {
    var remind_at: Date? = null
    var created_at: Date? = null
    var updated_at: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> remind_at = this.nullableDateAdapter.fromJson(reader)
        // An explicit null for created_at throws here at once, unlike the missingProperty error
        // after the loop when the key never appears.
        1 -> created_at = this.dateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("created_at", "created_at", reader)
        2 -> updated_at = this.dateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updated_at", "updated_at", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every parameter is passed directly, so no defaults constructor is needed; an absent
    // remind_at simply stays null.
    return DownstreamReminderInfoDto (
        remind_at = remind_at,
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DownstreamReminderInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remind_at")
    this.nullableDateAdapter.toJson(writer, value_.remind_at)
    writer.name("created_at")
    this.dateAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    this.dateAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
