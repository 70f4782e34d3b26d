/*
 * Reads and writes MembersResponse as JSON with a required duration string and a members list of
 * ChannelMemberResponse. Reading collects both keys and tracks in a bit mask whether members
 * appeared. It calls the plain constructor when members is present, or a cached reflective
 * defaults constructor when it is not, so the default list applies. Writing emits both keys in
 * order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MembersResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MembersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "members")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val listOfChannelMemberResponseAdapter: JsonAdapter<List<ChannelMemberResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ChannelMemberResponse::class.java), emptySet(), "members")

  /**
   * Looked up on the first read without members and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<MembersResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MembersResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MembersResponse {
    var duration: String? = null
    var members: List<ChannelMemberResponse>? = null

    // Only bit 1, for members, is ever cleared; duration has no default and is checked on its own.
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
          duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
        }
        1 -> {
          // A JSON null for members is rejected instead of being treated as absent.
          members =
              listOfChannelMemberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"duration":"5ms"} leaves the mask at -1, so the reflective branch runs; with
    // members present the mask equals 0xfffffffd, and members!! cannot fail because the bit is
    // cleared only after a non-null read.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return MembersResponse(
          duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
          members = members!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constuctor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        MembersResponse::class.java.getDeclaredConstructor(
        String::class.java,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // members is always null on this path, and the mask makes the constructor use its default
      // list instead.
      return localConstructor.newInstance(
          duration ?: throw Util.missingProperty("duration", "duration", reader),
          members,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MembersResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("members")
    listOfChannelMemberResponseAdapter.toJson(writer, value_.members)
    writer.endObject()
  }
}
