/*
 * Maps FlagResponse to and from a JSON object whose only recognised key is flag, delegating the
 * nested object to a Moshi adapter for DownstreamFlagDto. Other keys are skipped while reading,
 * and a null or absent flag throws.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamFlagDto

internal class FlagResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlagResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("flag")

  private val downstreamFlagDtoAdapter: JsonAdapter<DownstreamFlagDto> =
      moshi.adapter<DownstreamFlagDto>(DownstreamFlagDto::class.java, emptySet(), "flag")

  /**
   * 34 covers the 21-character prefix, the 12-character type name and the closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FlagResponse").append(')') }


  public override fun fromJson(reader: JsonReader): FlagResponse {
    var flag: DownstreamFlagDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null for flag throws here rather than being stored, so the constructor
        // never receives null.
        0 -> flag =
            this.downstreamFlagDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flag",
            "flag", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlagResponse(
        flag = flag ?: throw Util.missingProperty("flag", "flag", reader)
    )
  }

  /**
   * Nullable values must go through nullSafe(), which handles null before this method is reached.
   */
  public override fun toJson(writer: JsonWriter, value: FlagResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flag")
    this.downstreamFlagDtoAdapter.toJson(writer, value.flag)
    writer.endObject()
  }
}
