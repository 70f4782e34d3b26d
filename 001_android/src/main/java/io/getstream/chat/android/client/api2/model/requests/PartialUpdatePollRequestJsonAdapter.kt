/*
 * Reads and writes PartialUpdatePollRequest as a JSON object with keys set and unset. fromJson
 * clears one mask bit for each key it reads. When both keys appear, it calls the constructor
 * directly. Otherwise it hands the mask to a reflective constructor cached in constructorRef, so
 * each absent key takes the class's empty default.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PartialUpdatePollRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartialUpdatePollRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("set", "unset")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "set")


  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "unset")


  /**
   * Looked up once, on the first object missing a key, then reused; volatile makes it visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PartialUpdatePollRequest>? = null

  /**
   * 46 = 21 for the prefix + 24 for the class name + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("PartialUpdatePollRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): PartialUpdatePollRequest {
    var set_: Map<String, Any>? = null
    var unset: List<String>? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws instead of falling back to the default; only an absent key
        // gets the default.
        0 -> {
          set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set",
              reader)
          // Bit 0 marks set as supplied; the branch below clears bit 1 for unset.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          unset = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unset", "unset",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With both bits cleared the mask is 0xfffffffc, so neither cast can meet null. Example: with
    // only "set" present the mask stays 0xfffffffe, so the reflective call gets unset as null with
    // bit 1 set and builds emptyList().
    @Suppress("UNCHECKED_CAST")
    return if (mask == 0xfffffffc.toInt()) {
      PartialUpdatePollRequest(
        set = set_ as Map<String, Any>,
        unset = unset as List<String>,
      )
    } else {
      val localConstructor: Constructor<PartialUpdatePollRequest> = this.constructorRef ?:
          PartialUpdatePollRequest::class.java.getDeclaredConstructor(Map::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          set_,
          unset,
          mask,
          null
      )
    }
  }

  /**
   * Always writes both keys, even when empty, so reading the output back takes the direct
   * constructor path.
   */
  public override fun toJson(writer: JsonWriter, value_: PartialUpdatePollRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("set")
    mapOfStringAnyAdapter.toJson(writer, value_.set)
    writer.name("unset")
    listOfStringAdapter.toJson(writer, value_.unset)
    writer.endObject()
  }
}
