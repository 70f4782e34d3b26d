/*
 * Parses and writes MessagesResponse as a JSON object whose messages key holds an array of
 * DownstreamMessageDto, each element converted by a Moshi list adapter. Other keys are skipped
 * while reading. A missing or null messages key raises an error, so a parsed response never holds
 * a null list, though it may hold an empty one.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto

internal class MessagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessagesResponse>() {
  private val options: Options = Options.of("messages")

  private val listOfDownstreamMessageDtoAdapter: JsonAdapter<List<DownstreamMessageDto>> =

      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamMessageDto::class.java),
      emptySet(), "messages")

  public override fun fromJson(reader: JsonReader): MessagesResponse {
    var messages: List<DownstreamMessageDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull covers a key that is present with a null value; missingProperty below
        // covers a key that is absent.
        0 -> messages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {} the loop never assigns messages, so construction throws a
    // missing-property error.
    return MessagesResponse(
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  /**
   * A null response throws here, so a caller writing one must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: MessagesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfDownstreamMessageDtoAdapter.toJson(writer, value.messages)
    writer.endObject()
  }

  /**
   * The capacity of 38 is 21 for the prefix, 16 for MessagesResponse and 1 for the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessagesResponse").append(')')
  }
}
