/*
 * Parses and writes ReactionsResponse as a JSON object holding one reactions array. A list adapter
 * built from Moshi for DownstreamReactionDto does the per-element work for both directions.
 * fromJson loops over the keys, keeps the last reactions value and drops anything unrecognised,
 * then checks for absence after endObject. toJson has no null handling of its own and throws on
 * null input.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto

internal class ReactionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReactionsResponse>() {
  /**
   * Any key other than reactions gets index -1 from selectName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reactions")

  private val listOfDownstreamReactionDtoAdapter: JsonAdapter<List<DownstreamReactionDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamReactionDto::class.java),
      emptySet(), "reactions")

  /**
   * 39 characters: 21 for the prefix, 17 for ReactionsResponse and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ReactionsResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): ReactionsResponse {
    var reactions: List<DownstreamReactionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list, which is accepted; only a JSON null is rejected
        // here.
        0 -> reactions = listOfDownstreamReactionDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reactions", "reactions", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input of {} the loop never assigns, so this throws a missing-property error naming
    // reactions.
    return ReactionsResponse(
        reactions = reactions ?: throw Util.missingProperty("reactions", "reactions", reader)
    )
  }

  /**
   * Output always has the shape {"reactions":[...]}, with each element written by the element
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, value: ReactionsResponse?) {
      if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
    writer.beginObject()
    writer.name("reactions")
    listOfDownstreamReactionDtoAdapter.toJson(writer, value.reactions)
    writer.endObject()
  }
}
