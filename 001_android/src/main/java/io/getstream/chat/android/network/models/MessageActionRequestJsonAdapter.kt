/*
 * Reads and writes MessageActionRequest as a JSON object with one form_data key whose value is a
 * map of strings. Reading returns the plain constructor's result when form_data is present.
 * Otherwise it calls the defaults constructor, looked up reflectively once and cached, so the
 * empty-map default applies. Writing always emits form_data.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MessageActionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageActionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("form_data")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "formData")

  @Volatile
  private var constructorRef: Constructor<MessageActionRequest>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MessageActionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageActionRequest {
    var formData: Map<String, String>? = null

    // Bit 0 stands for formData and is cleared only after a non-null map is read, which is why
    // formData!! below cannot fail.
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
          // A JSON null throws, naming property formData and key form_data.
          formData = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formData", "form_data", reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {} or {"other":1} leaves the mask at -1 and takes the reflective branch;
    // {"form_data":{"a":"b"}} gives 0xfffffffe.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return MessageActionRequest(
          formData = formData!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constuctor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        MessageActionRequest::class.java.getDeclaredConstructor(
        Map::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // formData is null on this path; the mask makes the constructor use its default instead.
      return localConstructor.newInstance(
          formData,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MessageActionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("form_data")
    mapOfStringStringAdapter.toJson(writer, value_.formData)
    writer.endObject()
  }
}
