/*
 * Converts PartialUpdateMessageRequest to and from a JSON object with keys set, unset and
 * skip_enrich_url using Moshi. fromJson matches each key by index, passes its value to the adapter
 * built for that type, and records in mask whether skip_enrich_url was read. If it was read, the
 * constructor is called directly. If not, a reflective constructor cached in constructorRef
 * receives the mask. toJson writes all three keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PartialUpdateMessageRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PartialUpdateMessageRequest>() {
  /**
   * The index order here is what selectName returns, so 0, 1 and 2 in fromJson mean set, unset and
   * skip_enrich_url.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("set", "unset",
      "skip_enrich_url")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "set")


  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "unset")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "skip_enrich_url")


  /**
   * Looked up on the first read that lacks skip_enrich_url and reused afterwards; volatile makes
   * the stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<PartialUpdateMessageRequest>? = null

  /**
   * Capacity 49 is the exact length: 21 for the prefix, 27 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("PartialUpdateMessageRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): PartialUpdateMessageRequest {
    var set_: Map<String, Any>? = null
    var unset: List<String>? = null
    var skip_enrich_url: Boolean? = false
    // Starts with every bit set; only reading skip_enrich_url clears a bit, bit 2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set",
              reader)
        }
        1 -> {
          unset = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unset", "unset",
              reader)
        }
        2 -> {
          skip_enrich_url = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "skip_enrich_url", "skip_enrich_url", reader)
          // $mask = $mask and (1 shl 2).inv()
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"set":{},"unset":[],"skip_enrich_url":true} clears bit 2 and gives 0xfffffffb, so
    // the direct call runs; leaving out the flag keeps mask at -1 and takes the reflective path.
    @Suppress("UNCHECKED_CAST")
    return if (mask == 0xfffffffb.toInt()) {
      PartialUpdateMessageRequest(
        set = set_ ?: throw Util.missingProperty("set_", "set", reader),
        unset = unset ?: throw Util.missingProperty("unset", "unset", reader),
        skip_enrich_url = skip_enrich_url as Boolean,
      )
    } else {
      val localConstructor: Constructor<PartialUpdateMessageRequest> = this.constructorRef ?:
          PartialUpdateMessageRequest::class.java.getDeclaredConstructor(Map::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A missing set or unset throws missingProperty on both paths, so the flag is the only key
      // that may be absent.
      localConstructor.newInstance(
          set_ ?: throw Util.missingProperty("set_", "set", reader),
          unset ?: throw Util.missingProperty("unset", "unset", reader),
          skip_enrich_url,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PartialUpdateMessageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("set")
    mapOfStringAnyAdapter.toJson(writer, value_.set)
    writer.name("unset")
    listOfStringAdapter.toJson(writer, value_.unset)
    writer.name("skip_enrich_url")
    booleanAdapter.toJson(writer, value_.skip_enrich_url)
    writer.endObject()
  }
}
