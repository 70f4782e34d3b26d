/*
 * Converts ModerationV2Response to and from JSON objects with Moshi, mapping snake_case keys to
 * constructor parameters. fromJson matches each key against the options table, hands each value to
 * a per-type adapter, and records in a bitmask which of the six optional keys were present. After
 * the object ends, it checks the two required strings. It then calls the constructor directly, or,
 * when some optional keys were absent, calls the defaults constructor found by reflection and
 * cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
public class ModerationV2ResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ModerationV2Response>() {
  /**
   * selectName returns the position of the key in this list, so the order here must match the
   * branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "original_text",
      "blocklist_matched", "platform_circumvented", "semantic_filter_matched", "blocklists_matched",
      "image_harms", "text_harms")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "blocklistMatched")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "platformCircumvented")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "blocklistsMatched")

  /**
   * The first fromJson call that finds an optional key absent looks this up, and later calls reuse
   * it. If the first calls run at the same time, each may look it up and store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ModerationV2Response>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ModerationV2Response").append(')') }

  override fun fromJson(reader: JsonReader): ModerationV2Response {
    var action: String? = null
    var originalText: String? = null
    var blocklistMatched: String? = null
    var platformCircumvented: Boolean? = null
    var semanticFilterMatched: String? = null
    var blocklistsMatched: List<String>? = null
    var imageHarms: List<String>? = null
    var textHarms: List<String>? = null
    // Bit n stands for parameter n. Each bit starts set and is cleared when key n is read, even
    // when its value is an explicit null, so only absent keys keep their bit and take the
    // parameter's default. Bits 0 and 1, for the required strings, are never cleared.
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
          // An explicit null for a required string fails here, while an absent key fails only
          // after the whole object has been read.
          action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
              reader)
        }
        1 -> {
          originalText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalText",
              "original_text", reader)
        }
        2 -> {
          blocklistMatched = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          platformCircumvented = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          semanticFilterMatched = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          blocklistsMatched = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          imageHarms = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          textHarms = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
      }
    }
    reader.endObject()
    // Once all six optional keys are read, bits 2 to 7 are clear and only bits 0, 1 and 8 to 31
    // remain set, which gives 0xffffff03.
    if (mask0 == 0xffffff03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ModerationV2Response(
        action = action ?: throw Util.missingProperty("action", "action", reader),
        originalText = originalText ?: throw Util.missingProperty("originalText", "original_text",
            reader),
        blocklistMatched = blocklistMatched,
        platformCircumvented = platformCircumvented,
        semanticFilterMatched = semanticFilterMatched,
        blocklistsMatched = blocklistsMatched,
        imageHarms = imageHarms,
        textHarms = textHarms
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ModerationV2Response> = this.constructorRef ?:
          ModerationV2Response::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, java.lang.Boolean::class.java, String::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which parameters to default. If only blocklist_matched was
      // absent, mask0 is 0xffffff07, so bit 2 is set and blocklistMatched takes its declared
      // default instead of the local null. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          action ?: throw Util.missingProperty("action", "action", reader),
          originalText ?: throw Util.missingProperty("originalText", "original_text", reader),
          blocklistMatched,
          platformCircumvented,
          semanticFilterMatched,
          blocklistsMatched,
          imageHarms,
          textHarms,
          mask0,
          null
      )
    }
  }

  /**
   * Each key name is written for every object, and null field values go through the nullable
   * adapters. A null object is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, `value`: ModerationV2Response?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("original_text")
    stringAdapter.toJson(writer, value.originalText)
    writer.name("blocklist_matched")
    nullableStringAdapter.toJson(writer, value.blocklistMatched)
    writer.name("platform_circumvented")
    nullableBooleanAdapter.toJson(writer, value.platformCircumvented)
    writer.name("semantic_filter_matched")
    nullableStringAdapter.toJson(writer, value.semanticFilterMatched)
    writer.name("blocklists_matched")
    nullableListOfStringAdapter.toJson(writer, value.blocklistsMatched)
    writer.name("image_harms")
    nullableListOfStringAdapter.toJson(writer, value.imageHarms)
    writer.name("text_harms")
    nullableListOfStringAdapter.toJson(writer, value.textHarms)
    writer.endObject()
  }
}
