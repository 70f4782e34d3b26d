/*
 * Maps a JSON object with a reaction key to ReactionResponse and back. Unlike the list responses,
 * it delegates to a single-object adapter for DownstreamReactionDto, which Moshi resolves once
 * when the class is built. fromJson has to see a non-null reaction before endObject, and toJson
 * writes exactly that one field.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto

internal class ReactionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReactionResponse>() {
  /**
   * The option table lets selectName match reaction by index instead of comparing strings on each
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reaction")

  private val downstreamReactionDtoAdapter: JsonAdapter<DownstreamReactionDto> =
      moshi.adapter(DownstreamReactionDto::class.java, emptySet(), "reaction")

  /**
   * 38 equals 21 prefix characters plus 16 for ReactionResponse plus 1.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReactionResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ReactionResponse {
    var reaction: DownstreamReactionDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The nested object is read entirely by the reaction adapter before the loop moves on to
        // the next key.
        0 -> reaction = downstreamReactionDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reaction", "reaction", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When reaction was never seen, construction is skipped and the error names the missing
    // property.
    return ReactionResponse(
        reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
    )
  }

  /**
   * A null value throws NullPointerException before any output is written, so the writer is left
   * untouched.
   */
  public override fun toJson(writer: JsonWriter, value: ReactionResponse?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("reaction")
    downstreamReactionDtoAdapter.toJson(writer, value.reaction)
    writer.endObject()
  }
}
