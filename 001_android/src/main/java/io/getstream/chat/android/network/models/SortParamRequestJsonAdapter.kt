/*
 * Converts SortParamRequest to and from a JSON object keyed "direction", "field" and "type".
 * Reading matches each key against a fixed option list, fills local variables and records which
 * keys were seen in a bit mask. The mask then chooses between the plain constructor and a cached
 * reflective one that applies parameter defaults. Writing emits all three names in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SortParamRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SortParamRequest>() {
  /**
   * The index order here fixes the selectName results 0, 1 and 2 that fromJson handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("direction", "field", "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "direction")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "field")

  /**
   * Looked up on the first partial read and then shared across threads; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SortParamRequest>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SortParamRequest").append(')') }

  override fun fromJson(reader: JsonReader): SortParamRequest {
    var direction: Int? = null
    var field: String? = null
    var type: String? = null
    // All bits start set, and bit n is cleared when the nth key is read, so the bits still set
    // mark parameters left to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          direction = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          field = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Keys outside the options are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three bits gives 0xfffffff8, meaning every key appeared. With only "field" read
    // the mask is 0xfffffffd, so bits 0 and 2 stay set.
    if (mask0 == 0xfffffff8.toInt()) {
      return SortParamRequest(direction, field, type)
    } else {
      val localConstructor: Constructor<SortParamRequest> = this.constructorRef ?: SortParamRequest::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Kotlin's default-argument constructor reads the mask to decide which parameters take
      // defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(direction, field, type, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SortParamRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("direction")
    // Null fields go out as JSON nulls, and the writer's serializeNulls setting decides whether
    // they appear.
    nullableIntAdapter.toJson(writer, value_.direction)
    writer.name("field")
    nullableStringAdapter.toJson(writer, value_.field)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
