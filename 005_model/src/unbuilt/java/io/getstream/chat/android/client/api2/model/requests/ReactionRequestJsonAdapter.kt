/*
 * Reads and writes ReactionRequest as a JSON object with the keys reaction and enforce_unique
 * through Moshi. The reaction value goes to whatever adapter the given Moshi instance supplies for
 * UpstreamReactionDto, and the flag goes to the primitive Boolean adapter. fromJson collects both
 * values in any order and skips unknown keys. It constructs the request only after endObject and
 * throws if either key is missing or null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamReactionDto

public class ReactionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReactionRequest>() {
  /**
   * Index 0 matches reaction and index 1 matches enforce_unique in the selectName call below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reaction", "enforce_unique")

  private val upstreamReactionDtoAdapter: JsonAdapter<UpstreamReactionDto> =
      moshi.adapter(UpstreamReactionDto::class.java, emptySet(), "reaction")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enforce_unique")

  /**
   * The capacity 37 is the exact length of GeneratedJsonAdapter(ReactionRequest): 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReactionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ReactionRequest {
    var reaction: UpstreamReactionDto? = null
    var enforce_unique: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reaction = upstreamReactionDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reaction", "reaction", reader)
        // false is accepted as a value; only a JSON null for this key throws.
        1 -> enforce_unique = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("enforce_unique", "enforce_unique", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra keys are tolerated: both the name and the value are consumed and nothing is
          // stored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReactionRequest(
        reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader),
        enforce_unique = enforce_unique ?: throw Util.missingProperty("enforce_unique",
            "enforce_unique", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReactionRequest?) {
    // A null request throws here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    upstreamReactionDtoAdapter.toJson(writer, value_.reaction)
    writer.name("enforce_unique")
    booleanAdapter.toJson(writer, value_.enforce_unique)
    writer.endObject()
  }
}
