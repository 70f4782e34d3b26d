/*
 * Converts a RejectInviteRequest to and from a JSON object holding only reject_invite. On read the
 * key is optional: mask0 records whether it was seen. If the key is missing, the request is built
 * through Kotlin's synthetic default-argument constructor, so the class's own default value
 * applies. That constructor is looked up by reflection once and cached in constructorRef. toJson
 * always writes the key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RejectInviteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RejectInviteRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reject_invite")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "reject_invite")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RejectInviteRequest").append(')') }

  @Volatile
  private var constructorRef: Constructor<RejectInviteRequest>? = null

  public override fun fromJson(reader: JsonReader): RejectInviteRequest {
    var reject_invite: Boolean = false
    // All bits start set; bit 0 stands for reject_invite and is cleared once the key is read, for
    // example -1 and 0xfffffffe gives -2.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reject_invite = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("reject_invite", "reject_invite", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means every parameter was supplied, so the plain constructor is called. Otherwise, for
    // example when mask0 stays -1, bit 0 tells the synthetic constructor to ignore the false
    // passed below and use the default.
    if (mask0 == -2) {
      return RejectInviteRequest(
          reject_invite = reject_invite
      )
    } else {
      val localConstructor = this.constructorRef ?:
          RejectInviteRequest::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter that the synthetic
      // constructor's signature requires.
      return localConstructor.newInstance(
          reject_invite,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: RejectInviteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reject_invite")
    booleanAdapter.toJson(writer, value_.reject_invite)
    writer.endObject()
  }
}
