/*
 * Reads and writes PartialUpdateMessageRequest as JSON. Fields set and unset are required, and
 * skip_enrich_url has a Kotlin default. fromJson tracks in mask0 whether skip_enrich_url was read.
 * If it was, fromJson calls the normal constructor. If not, it calls the reflective defaults
 * constructor, which fills in false. toJson always writes all three keys.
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
  moshi: Moshi
) : JsonAdapter<PartialUpdateMessageRequest>() {
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PartialUpdateMessageRequest").append(')')
      }

  private val options: JsonReader.Options = JsonReader.Options.of("set", "unset", "skip_enrich_url")

  /**
   * Values in set are typed Any, so Moshi decides their runtime types from the JSON.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "set")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "unset")

  /**
   * A primitive adapter is used, so a JSON null throws instead of becoming null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "skip_enrich_url")

  @Volatile
  private var constructorRef: Constructor<PartialUpdateMessageRequest>? = null

  public override fun fromJson(reader: JsonReader): PartialUpdateMessageRequest {
    var set_: Map<String, Any>? = null
    var unset: List<String>? = null
    var skip_enrich_url: Boolean? = false
    // Every bit starts set, meaning "use the default". Bit 2 (0x4) belongs to skip_enrich_url, the
    // third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("set_", "set",
            reader)
        1 -> unset = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unset",
            "unset", reader)
        2 -> {
          skip_enrich_url = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skip_enrich_url",
              "skip_enrich_url", reader)
          // Clearing bit 2 turns -1 into 0xfffffffb, which marks skip_enrich_url as supplied.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if the JSON holds "skip_enrich_url":true, mask0 is 0xfffffffb and this branch runs.
    // Without that key, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      return PartialUpdateMessageRequest(
          set = set_ ?: throw Util.missingProperty("set_", "set", reader),
          unset = unset ?: throw Util.missingProperty("unset", "unset", reader),
          skip_enrich_url = skip_enrich_url!!
      )
    } else {
      // The parameter list matches the defaults constructor: the three fields, then an Int mask
      // and a marker.
      val localConstructor: Constructor<PartialUpdateMessageRequest> = this.constructorRef ?:
          PartialUpdateMessageRequest::class.java.getDeclaredConstructor(Map::class.java,
          List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // set_ and unset are still checked here. The mask's set bit 2 makes the constructor ignore
      // the false passed for skip_enrich_url and use its default, and the trailing null fills the
      // marker slot.
      return localConstructor.newInstance(
          set_ ?: throw Util.missingProperty("set_", "set", reader),
          unset ?: throw Util.missingProperty("unset", "unset", reader),
          skip_enrich_url,
          mask0,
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
    // The map and list are passed to their adapters whole, so nested values are written by those
    // adapters.
    mapOfStringAnyAdapter.toJson(writer, value_.set)
    writer.name("unset")
    listOfStringAdapter.toJson(writer, value_.unset)
    writer.name("skip_enrich_url")
    booleanAdapter.toJson(writer, value_.skip_enrich_url)
    writer.endObject()
  }
}
