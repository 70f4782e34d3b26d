/*
 * Reads and writes CompletableResponse as a JSON object holding one duration string, read through
 * a Moshi String adapter. Unknown keys are skipped, and the duration may appear anywhere in the
 * object. A null or missing duration throws.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CompletableResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompletableResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "duration")

  /**
   * 41 is 21 prefix characters, plus 19 for CompletableResponse, plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CompletableResponse").append(')') }


  public override fun fromJson(reader: JsonReader): CompletableResponse {
    var duration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If duration repeats, each later value replaces the earlier one.
        0 -> duration =
            this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompletableResponse(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
    )
  }

  /**
   * A null value throws before beginObject, so no partial object is written.
   */
  public override fun toJson(writer: JsonWriter, value: CompletableResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    this.stringAdapter.toJson(writer, value.duration)
    writer.endObject()
  }
}
