/*
 * Converts UpdatePollOptionRequest to and from a JSON object with the keys "id", "text" and
 * "custom". fromJson fills locals from known keys and notes in a mask whether "custom" appeared.
 * When it did, the primary constructor runs; otherwise a cached reflective constructor applies the
 * default empty map. toJson writes all three keys in order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class UpdatePollOptionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePollOptionRequest>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * Built from a parameterized Map<String, Any> type, so the map's values are decoded as generic
   * objects.
   */
  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "custom")

  @Volatile
  private var constructorRef: Constructor<UpdatePollOptionRequest>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdatePollOptionRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): UpdatePollOptionRequest {
    var id: String? = null
    var text: String? = null
    var custom: Map<String, Any>? = null
    // Only bit 2, the custom parameter, is ever cleared; id and text have no defaults and are
    // never marked.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // id and text share one String adapter, and both reject a JSON null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> {
          // An explicit null is stored as null and clears the bit, so the result's custom is null,
          // not the empty-map default.
          custom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Equality means custom was read. If it was absent, the mask stays -1 and the default-filling
    // constructor is called.
    if (mask0 == 0xfffffffb.toInt()) {
      return UpdatePollOptionRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        custom = custom
      )
    } else {
      // The constructor is looked up once and cached in the volatile field for later calls.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          UpdatePollOptionRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          custom,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatePollOptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    // custom is always named even when null.
    writer.name("custom")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
    writer.endObject()
  }
}
