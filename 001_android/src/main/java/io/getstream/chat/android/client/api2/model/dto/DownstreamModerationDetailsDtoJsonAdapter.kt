/*
 * Converts DownstreamModerationDetailsDto to and from JSON with Moshi, matching keys by position
 * in a fixed name list and skipping unknown keys. fromJson gathers the four values into locals,
 * plus a bit mask that records whether error_msg appeared. It then builds the object with the
 * plain constructor, or with a reflected defaults constructor cached in constructorRef. toJson
 * writes the same four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DownstreamModerationDetailsDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamModerationDetailsDto>() {
  /**
   * Positions 0 to 3 here are the values that fromJson's when branches match on, so reordering
   * names changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original_text", "action",
      "error_msg", "extraData")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "original_text")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extraData")

  /**
   * Set on the first fromJson call that lacks error_msg and reused afterwards; concurrent first
   * calls may each look it up before one write stays.
   */
  @Volatile
  private var constructorRef: Constructor<DownstreamModerationDetailsDto>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("DownstreamModerationDetailsDto").append(')') }

  public override fun fromJson(reader: JsonReader): DownstreamModerationDetailsDto {
    var original_text: String? = null
    var action: String? = null
    var error_msg: String? = null
    var extraData: Map<String, Any>? = null
    // -1 has every bit set; bit 2 stands for error_msg and is cleared whenever that key is read,
    // even with a null value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> original_text = this.nullableStringAdapter.fromJson(reader)
        1 -> action = this.nullableStringAdapter.fromJson(reader)
        2 -> {
          error_msg = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        // A JSON null for extraData fails here, while an absent key fails only after the loop with
        // missingProperty.
        3 -> extraData = this.mapOfStringAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("extraData", "extraData", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // (1 shl 2).inv() is -5, so the test holds only once error_msg was seen: -1 and -5 gives -5.
    if (mask0 == (1 shl 2).inv()) {
      return DownstreamModerationDetailsDto (
          original_text = original_text,
          action = action,
          error_msg = error_msg,
          extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
      )
    }
    // error_msg was absent: use the synthetic constructor so its default value applies
    val localConstructor: Constructor<DownstreamModerationDetailsDto> = this.constructorRef ?:
        DownstreamModerationDetailsDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The last two arguments are the mask, which tells the constructor which parameters take
    // defaults, and the marker slot that the reflected signature requires.
    return localConstructor.newInstance(
        original_text,
        action,
        error_msg,
        extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DownstreamModerationDetailsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original_text")
    this.nullableStringAdapter.toJson(writer, value_.original_text)
    writer.name("action")
    this.nullableStringAdapter.toJson(writer, value_.action)
    writer.name("error_msg")
    this.nullableStringAdapter.toJson(writer, value_.error_msg)
    writer.name("extraData")
    this.mapOfStringAnyAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }
}
