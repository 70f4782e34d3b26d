/*
 * Reads and writes a ChannelsUnmuteEventDto as a JSON object holding type, created_at and mutes,
 * through Moshi. The field adapters are looked up once at construction and shared by fromJson and
 * toJson. Parsing collects values into nullable locals in any key order, then builds the DTO after
 * the object closes, and fails with a Moshi exception if any key is absent or null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "RedundantVisibilityModifier",
    "RemoveRedundantBackticks",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
public class ChannelsUnmuteEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelsUnmuteEventDto>() {
  /**
   * selectName returns a position in this list, so reordering these names would send values to the
   * wrong branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "mutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val listOfDownstreamChannelMuteDtoAdapter:
      JsonAdapter<List<DownstreamChannelMuteDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamChannelMuteDto::class.java),
      emptySet(), "mutes")

  /**
   * 44 is the exact length of the result: a 21-character prefix, the 22-character class name and
   * one closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ChannelsUnmuteEventDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChannelsUnmuteEventDto {
    var type: String? = null
    var created_at: Date? = null
    var mutes: List<DownstreamChannelMuteDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in options returns -1; the key and its value are both skipped, so extra
      // fields in the input are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        // Only a null for the whole list is rejected here; checking the list's elements is left to
        // the element adapter.
        2 -> mutes = listOfDownstreamChannelMuteDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mutes", "mutes", reader)
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are absent the first of type,
    // created_at and mutes is the one reported.
    return ChannelsUnmuteEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        mutes = mutes ?: throw Util.missingProperty("mutes", "mutes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ChannelsUnmuteEventDto?) {
    // Null input is refused rather than written as JSON null; callers that need null output wrap
    // this adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.created_at)
    writer.name("mutes")
    listOfDownstreamChannelMuteDtoAdapter.toJson(writer, value.mutes)
    writer.endObject()
  }
}
