/*
 * Reads and writes MuteChannelRequest as a JSON object with Moshi. fromJson makes one pass over
 * the keys and sends each value to a String adapter or a nullable Int adapter. It skips unknown
 * keys and checks required fields only after the object closes. toJson always writes both keys, so
 * a null expiration comes out as a JSON null rather than being left out.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MuteChannelRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MuteChannelRequest>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MuteChannelRequest").append(')')
      }

  /**
   * The order of these names sets the indexes 0 and 1 that selectName returns in fromJson; -1
   * means the key is not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel_cid", "expiration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channel_cid")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expiration")

  public override fun fromJson(reader: JsonReader): MuteChannelRequest {
    var channel_cid: String? = null
    var expiration: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for channel_cid throws here, while an absent key throws only after the loop.
        0 -> channel_cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_cid",
            "channel_cid", reader)
        1 -> expiration = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // expiration needs no check, because absent and null both give null.
    return MuteChannelRequest(
        channel_cid = channel_cid ?: throw Util.missingProperty("channel_cid", "channel_cid", reader),
        expiration = expiration
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MuteChannelRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel_cid")
    stringAdapter.toJson(writer, value_.channel_cid)
    writer.name("expiration")
    nullableIntAdapter.toJson(writer, value_.expiration)
    writer.endObject()
  }
}
