/*
 * Converts QueryChannelsResponse to and from a JSON object whose single key is "channels". Reading
 * walks the object's names and hands the "channels" value to a Moshi list adapter for
 * ChannelResponse. Names it does not know are discarded. Writing puts that key back through the
 * same list adapter, so element encoding matches in both directions.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryChannelsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<QueryChannelsResponse>() {
  /**
   * selectName maps "channels" to index 0; every other name becomes -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channels")

  private val listOfChannelResponseAdapter: JsonAdapter<List<ChannelResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelResponse::class.java),
      emptySet(), "channels")

  /**
   * The capacity 43 equals the result length: 21 for the prefix, 21 for the class name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("QueryChannelsResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): QueryChannelsResponse {
    var channels: List<ChannelResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value throws at once. A repeated "channels" key keeps only its last
        // value.
        0 -> channels = listOfChannelResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channels", "channels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "channels" key throws here. An empty array is accepted as an empty list.
    return QueryChannelsResponse(
        channels = channels ?: throw Util.missingProperty("channels", "channels", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryChannelsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    listOfChannelResponseAdapter.toJson(writer, value_.channels)
    writer.endObject()
  }
}
