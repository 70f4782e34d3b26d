/*
 * Converts between JSON and DraftMessageResponse by walking the object's keys, handing the draft
 * value to the Moshi adapter for DownstreamDraftDto and skipping every other key. Reading throws
 * when draft is missing or holds null, so a parsed response always carries a draft.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto

internal class DraftMessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraftMessageResponse>() {
  /**
   * Precomputed key table: selectName returns 0 for draft and -1 for any other name.
   */
  private val options: Options = Options.of("draft")

  private val downstreamDraftDtoAdapter: JsonAdapter<DownstreamDraftDto> =
      moshi.adapter(DownstreamDraftDto::class.java, emptySet(), "draft")

  public override fun fromJson(reader: JsonReader): DraftMessageResponse {
    var draft: DownstreamDraftDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> draft = downstreamDraftDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("draft", "draft", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one without a draft key, reaches here with draft still null and throws a
    // missing-property error.
    return DraftMessageResponse(
        draft = draft ?: throw Util.missingProperty("draft", "draft", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DraftMessageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("draft")
    downstreamDraftDtoAdapter.toJson(writer, value.draft)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact length: 21 characters for the prefix, 20 for
   * DraftMessageResponse and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DraftMessageResponse").append(')')
  }
}
