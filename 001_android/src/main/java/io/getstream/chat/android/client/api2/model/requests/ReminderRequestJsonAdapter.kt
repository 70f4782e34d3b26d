/*
 * Converts a ReminderRequest to and from a JSON object with a single remind_at key. The key goes
 * through a nullable Date adapter obtained from Moshi. On read, an absent key and an explicit null
 * both leave remind_at null, and unknown keys are skipped. On write, the key is always named.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class ReminderRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReminderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remind_at")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "remind_at")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReminderRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ReminderRequest {
    var remind_at: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, unlike required fields, so JSON null is stored as-is.
        0 -> remind_at = nullableDateAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReminderRequest(
        remind_at = remind_at
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReminderRequest?) {
    // A null request is rejected; wrapping with nullSafe() allows writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remind_at")
    // A null remind_at is passed to the adapter, so whether the key appears depends on the
    // writer's serializeNulls setting.
    nullableDateAdapter.toJson(writer, value_.remind_at)
    writer.endObject()
  }
}
