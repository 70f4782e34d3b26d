/*
 * Reads and writes UpdateMessageRequest as a JSON object with the keys "message",
 * "skip_enrich_url" and "skip_push". fromJson matches each key through the prebuilt options table.
 * It passes the message object to the MessageRequest adapter and both flags to one shared nullable
 * Boolean adapter, and records in a bit mask which flags it saw. When both flags appear it calls
 * the primary constructor; otherwise it uses a cached reflective constructor that fills each
 * unseen flag from its Kotlin default. toJson names all three keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdateMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateMessageRequest>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "skip_enrich_url",
      "skip_push")

  private val messageRequestAdapter: JsonAdapter<MessageRequest> =
      moshi.adapter<MessageRequest>(MessageRequest::class.java, emptySet(), "message")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "skipEnrichUrl")

  /**
   * Volatile lets every thread see a constructor once it is looked up; if two threads race, the
   * lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateMessageRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdateMessageRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdateMessageRequest {
    var message: MessageRequest? = null
    var skipEnrichUrl: Boolean? = null
    var skipPush: Boolean? = null
    // All bits start set, and clearing a bit marks that parameter as read: bit 1 is
    // skip_enrich_url and bit 2 is skip_push.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields do not break
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for message fails here with unexpectedNull, while a missing key fails later
        // with missingProperty.
        0 -> message = messageRequestAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        1 -> {
          // An explicit null is kept and still clears the bit, so a null flag does not fall back
          // to its default.
          skipEnrichUrl = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          skipPush = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, meaning both flags were present. If only
    // skip_push was seen, the mask is 0xfffffffb and the reflective path is taken.
    if (mask0 == 0xfffffff9.toInt()) {
      return UpdateMessageRequest(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        skipEnrichUrl = skipEnrichUrl,
        skipPush = skipPush
      )
    } else {
      // The lookup signature is the three properties, then the Int mask, then the marker type; the
      // trailing null argument fills the marker slot.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          UpdateMessageRequest::class.java.getDeclaredConstructor(MessageRequest::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          skipEnrichUrl,
          skipPush,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateMessageRequest?) {
    // A null request is refused rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageRequestAdapter.toJson(writer, value_.message)
    writer.name("skip_enrich_url")
    nullableBooleanAdapter.toJson(writer, value_.skipEnrichUrl)
    writer.name("skip_push")
    nullableBooleanAdapter.toJson(writer, value_.skipPush)
    writer.endObject()
  }
}
