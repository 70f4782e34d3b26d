/*
 * Converts the draft-updated event between JSON and its data class using Moshi. fromJson gathers
 * the three fields, in any order, into nullable locals and builds the object only after the
 * closing brace. toJson always writes them back in the order type, created_at, draft. The three
 * value adapters are fetched once from the Moshi instance and reused on every call.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@Suppress("RedundantVisibilityModifier")
internal class DraftMessageUpdatedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraftMessageUpdatedEventDto>() {
  /**
   * selectName returns each key's position here, so "type" is 0, "created_at" is 1 and "draft" is
   * 2, which matches the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "draft")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")


  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")


  private val downstreamDraftDtoAdapter: JsonAdapter<DownstreamDraftDto> =
      moshi.adapter(DownstreamDraftDto::class.java, emptySet(), "draft")


  /**
   * The capacity of 49 is the exact length: 21 characters for "GeneratedJsonAdapter(", 27 for the
   * class name and 1 for ")".
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DraftMessageUpdatedEventDto").append(')') }

  public override fun fromJson(reader: JsonReader): DraftMessageUpdatedEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var draft: DownstreamDraftDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its last value wins, because each branch simply reassigns the
      // local.
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected at once with a JsonDataException; it is not
            // treated as an absent key.
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
        }
        1 -> {
            created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                "created_at", reader)
        }
        2 -> {
            draft = downstreamDraftDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("draft",
                "draft", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next key, so extra
          // server fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after the whole object is read, and the first missing field in
    // this order throws.
    return DraftMessageUpdatedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        draft = draft ?: throw Util.missingProperty("draft", "draft", reader)
    )
  }

  /**
   * Null values are rejected here rather than written as JSON null; wrapping the adapter with
   * nullSafe() handles that case.
   */
  public override fun toJson(writer: JsonWriter, value_: DraftMessageUpdatedEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("draft")
    downstreamDraftDtoAdapter.toJson(writer, value_.draft)
    writer.endObject()
  }
}
