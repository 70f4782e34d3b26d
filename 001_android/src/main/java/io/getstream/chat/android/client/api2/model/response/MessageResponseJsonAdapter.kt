/*
 * Converts MessageResponse to and from JSON, reading message through the DownstreamMessageDto
 * adapter and pending_message_metadata through a nullable string-map adapter. Because
 * pending_message_metadata has a default value, reading records in a bit mask whether that key was
 * seen. The mask then picks either the plain constructor or a reflective constructor that applies
 * Kotlin defaults, which is looked up on first need and cached.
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
import java.lang.reflect.Constructor

internal class MessageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageResponse>() {
  private val options: Options = Options.of("message", "pending_message_metadata")

  private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
      moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =

      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "pending_message_metadata")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; two threads may both
   * look it up, and either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<MessageResponse>? = null

  public override fun fromJson(reader: JsonReader): MessageResponse {
    var message: DownstreamMessageDto? = null
    var pending_message_metadata: Map<String, String>? = null
    // All bits start set, meaning use the default, and bit 1 (0x2) stands for
    // pending_message_metadata.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("message", "message", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so the field is set to null rather than
          // defaulted; because the default is null, both paths give the same value.
          pending_message_metadata = nullableMapOfStringStringAdapter.fromJson(reader)
          // $mask is inverted; clear the bit of each field that was present
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key was seen, -1 with bit 1 cleared is 0xFFFFFFFD, and the ordinary constructor runs.
    // If the key was absent, mask0 stays -1 and the else branch runs.
    return if (mask0 == 0xFFFFFFFD.toInt()) {
      MessageResponse(
          message = message ?: throw Util.missingProperty("message", "message", reader),
          pending_message_metadata = pending_message_metadata
      )
    } else {
      @Suppress("UNCHECKED_CAST")

      val localConstructor: Constructor<MessageResponse> = this.constructorRef ?:
          MessageResponse::class.java.getDeclaredConstructor(DownstreamMessageDto::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 tells this constructor which parameters take their defaults, and the trailing null
      // fills its marker parameter.
      localConstructor.newInstance(
          message ?: throw Util.missingProperty("message", "message", reader),
          pending_message_metadata,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: MessageResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    downstreamMessageDtoAdapter.toJson(writer, value.message)
    writer.name("pending_message_metadata")
    nullableMapOfStringStringAdapter.toJson(writer, value.pending_message_metadata)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MessageResponse").append(')')
  }
}
