/*
 * Converts a ReactionRequest to and from a JSON object with the keys reaction, enforce_unique and
 * skip_push. The nested reaction goes through Moshi's adapter for UpstreamReactionDto, and both
 * flags share one Boolean adapter. fromJson accepts the keys in any order, collects them into
 * nullable locals and skips unknown keys. It builds the request only after the object closes, and
 * all three keys must be present and non-null. toJson always writes the three keys in the same
 * fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamReactionDto

internal class ReactionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReactionRequest>() {
  /**
   * selectName returns the position of the matched key in this list, so the order here must match
   * the 0, 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reaction", "enforce_unique",
      "skip_push")

  private val upstreamReactionDtoAdapter: JsonAdapter<UpstreamReactionDto> =
      moshi.adapter(UpstreamReactionDto::class.java, emptySet(), "reaction")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "enforce_unique")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ReactionRequest").append(')') }

  public override fun fromJson(reader: JsonReader): ReactionRequest {
    var reaction: UpstreamReactionDto? = null
    var enforce_unique: Boolean? = null
    var skip_push: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, while an absent key is caught
          // after the loop with missingProperty; if a key repeats, the later value wins.
          reaction = upstreamReactionDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reaction", "reaction", reader)
        }
        1 -> {
          enforce_unique = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enforce_unique", "enforce_unique", reader)
        }
        2 -> {
          skip_push = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip_push",
              "skip_push", reader)
        }
        -1 -> {
          // Branch -1 means the key is not in options: both the name and its whole value, nested
          // objects included, are consumed so the reader stays aligned.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReactionRequest(
        reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader),
        enforce_unique = enforce_unique ?: throw Util.missingProperty("enforce_unique",
            "enforce_unique", reader),
        skip_push = skip_push ?: throw Util.missingProperty("skip_push", "skip_push", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReactionRequest?) {
    // A null request is rejected rather than written as JSON null; callers that need null support
    // wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    upstreamReactionDtoAdapter.toJson(writer, value_.reaction)
    writer.name("enforce_unique")
    booleanAdapter.toJson(writer, value_.enforce_unique)
    writer.name("skip_push")
    booleanAdapter.toJson(writer, value_.skip_push)
    writer.endObject()
  }
}
