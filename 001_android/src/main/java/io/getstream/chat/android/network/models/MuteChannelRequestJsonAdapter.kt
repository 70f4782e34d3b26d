/*
 * Reads and writes MuteChannelRequest as a JSON object with the keys expiration and channel_cids,
 * both nullable. fromJson tracks in a bitmask which keys appeared. It builds the request directly
 * when both keys were present, or through the cached defaults constructor so that absent keys take
 * the class defaults.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MuteChannelRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MuteChannelRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiration", "channel_cids")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "expiration")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "channelCids")

  /**
   * Found by reflection on the first request that is missing a key, then reused for later
   * requests.
   */
  @Volatile
  private var constructorRef: Constructor<MuteChannelRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MuteChannelRequest").append(')') }

  override fun fromJson(reader: JsonReader): MuteChannelRequest {
    var expiration: Int? = null
    var channelCids: List<String>? = null
    // Bit 0 tracks expiration and bit 1 tracks channel_cids. A key that is present with a null
    // value still clears its bit, so {"channel_cids": null} yields null rather than the empty-list
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          expiration = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          channelCids = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Reading both keys leaves 0xfffffffc, and the direct call passes the values as read, nulls
    // included.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MuteChannelRequest(
        expiration = expiration,
        channelCids = channelCids
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<MuteChannelRequest> = this.constructorRef ?:
          MuteChannelRequest::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For {"expiration": 60}, mask0 is 0xfffffffd, so bit 1 is still set and channelCids becomes
      // the empty list.
      return localConstructor.newInstance(
          expiration,
          channelCids,
          mask0,
          null
      )
    }
  }

  /**
   * Writes both keys in a fixed order; a null request throws instead of being written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, `value`: MuteChannelRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expiration")
    nullableIntAdapter.toJson(writer, value.expiration)
    writer.name("channel_cids")
    nullableListOfStringAdapter.toJson(writer, value.channelCids)
    writer.endObject()
  }
}
