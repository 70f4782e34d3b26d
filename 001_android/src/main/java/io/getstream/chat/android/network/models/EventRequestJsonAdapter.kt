/*
 * Converts an EventRequest to and from JSON with the keys type, parent_id and custom. fromJson
 * reads keys in any order and skips unknown ones. It marks parent_id and custom in a bit mask when
 * they appear. When both appear, it calls the constructor directly. Otherwise it passes the mask
 * to the defaults constructor, which it finds by reflection once and caches. toJson always writes
 * all three keys.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EventRequest>() {
  /**
   * The positions here (0, 1, 2) are the values the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "parent_id", "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parentId")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
      , emptySet(), "custom")

  @Volatile
  private var constructorRef: Constructor<EventRequest>? = null

  /**
   * 34 is the exact length of the resulting text: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EventRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): EventRequest {
    var type: String? = null
    var parentId: String? = null
    var custom: Map<String, Any?>? = null

    // Bit 0 (type) is never cleared: type has no default and is instead checked for presence when
    // the object is built.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> {
          parentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null here yields a null map, while an absent key leaves bit 2 set so the
          // constructor's empty-map default applies.
          custom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 1 and 2 are both cleared, meaning both parent_id and custom were
    // present in the input.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EventRequest(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          parentId = parentId,
          custom = custom
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor for missing parameter values.
      val localConstructor: Constructor<EventRequest> = this.constructorRef ?:
          EventRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { 
              this.constructorRef = it }
      // For example, if only parent_id is missing, the mask still has bit 1 set and parentId takes
      // its default of null.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          parentId,
          custom,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EventRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parentId)

    writer.name("custom")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.custom)

    writer.endObject()
  }
}
