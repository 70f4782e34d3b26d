/*
 * Reads and writes QueryGroupedChannelsGroup as a JSON object with channels, unread_channels, next
 * and prev keys. fromJson gathers each known key into a local variable, skips unknown keys and
 * their values, and builds the group after the object closes. Only channels is required; the other
 * three stay null when they are absent or null. toJson writes all four keys in that same order and
 * passes lists, integers and strings to adapters that Moshi supplies in the constructor.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class QueryGroupedChannelsGroupJsonAdapter(moshi: Moshi) :
        JsonAdapter<QueryGroupedChannelsGroup>() {
  /**
   * The position of each name in this table is the number matched in fromJson: channels is 0,
   * unread_channels is 1, next is 2 and prev is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channels", "unread_channels",
      "next", "prev")

  private val listOfChannelResponseAdapter: JsonAdapter<List<ChannelResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelResponse::class.java),
      emptySet(), "channels")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null reads as null instead
   * of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "unread_channels")

  /**
   * This one string adapter serves both next and prev.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("QueryGroupedChannelsGroup").append(')')
  }

  public override fun fromJson(reader: JsonReader): QueryGroupedChannelsGroup {
    var channels: List<ChannelResponse>? = null

    var unread_channels: Int? = null

    var next: String? = null

    var prev: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> channels = listOfChannelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channels", "channels", reader)
        1 -> unread_channels = nullableIntAdapter.fromJson(reader)
        2 -> next = nullableStringAdapter.fromJson(reader)
        3 -> prev = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QueryGroupedChannelsGroup(
        channels = channels ?: throw Util.missingProperty("channels", "channels", reader),
        unread_channels = unread_channels,
        next = next,
        prev = prev
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryGroupedChannelsGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channels")
    listOfChannelResponseAdapter.toJson(writer, value_.channels)
    writer.name("unread_channels")
    nullableIntAdapter.toJson(writer, value_.unread_channels)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("prev")
    nullableStringAdapter.toJson(writer, value_.prev)
    writer.endObject()
  }
}
