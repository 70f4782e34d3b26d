/*
 * Converts OptionEntity to and from JSON objects with the keys id, text, extraData and textI18n,
 * using Moshi adapters for each value type. fromJson reads the keys in any order and ignores
 * unknown ones. A bit mask records whether textI18n appeared. id, text and extraData are required.
 * When textI18n is absent, the object is built through OptionEntity's defaults constructor, which
 * is looked up by reflection once and then cached. toJson writes all four fields in a fixed order.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OptionEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OptionEntity>() {
  /**
   * The order of these keys fixes the indices that selectName returns, and the when branches 0 to
   * 3 depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "extraData",
      "textI18n")

  /**
   * This single String adapter reads and writes both id and text.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extraData")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "textI18n")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; a race can at most
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OptionEntity>? = null

  override fun toString(): String {
    val builder = StringBuilder(34)
        builder.append("GeneratedJsonAdapter(").append("OptionEntity").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): OptionEntity {
    var id: String? = null
    var text: String? = null
    var extraData: Map<String, Any>? = null
    var textI18n: Map<String, String>? = null
    // All bits start set; bit 3 (value 8) stands for textI18n and is cleared once that key is
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options, so its name and value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field throws here instead of being stored.
        0 -> id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("text", "text", reader)
        2 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extraData", "extraData", reader)
        3 -> {
          textI18n = mapOfStringStringAdapter.fromJson(reader)
          // This property is non-null in Kotlin, so an explicit null value is rejected.
          if (textI18n == null) {
            throw Util.unexpectedNull("textI18n", "textI18n", reader)
          }
          // Unset the mask bit for textI18n since the value was present.
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // -1 and not 8 gives -9, so this branch runs only when textI18n was present in the JSON.
    return if (mask0 == -9) {
      // All parameters with defaults are set, invoke the constructor directly
      OptionEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
          textI18n = textI18n as Map<String, String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          OptionEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Map::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // textI18n is null here and the mask still has bit 3 set, which tells the constructor to use
      // its default for textI18n; a missing id, text or extraData still throws.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          text ?: throw Util.missingProperty("text", "text", reader),
          extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
          textI18n,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: OptionEntity?) {
    // Only non-null values are accepted; nullable output needs the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are always written, so reading this output back takes the direct-constructor
    // branch.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("extraData")
    mapOfStringAnyAdapter.toJson(writer, value_.extraData)
    writer.name("textI18n")
    mapOfStringStringAdapter.toJson(writer, value_.textI18n)
    writer.endObject()
  }
}
