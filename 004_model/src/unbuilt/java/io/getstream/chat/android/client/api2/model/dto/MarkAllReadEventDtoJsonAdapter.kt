/*
 * Converts MarkAllReadEventDto to and from JSON with Moshi, handing each field to a per-type
 * adapter created once in the constructor. Reading matches each key against a fixed option list
 * and rejects nulls. It also records in a bitmask which count fields arrived. It then builds the
 * object through a constructor found by reflection and cached for later calls. Writing always
 * emits all six fields in the same order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class MarkAllReadEventDtoJsonAdapter(moshi: Moshi) :
  JsonAdapter<MarkAllReadEventDto>() {
  /**
   * The index of each name here must match the branches in fromJson, from "type" as 0 to
   * "unread_channels" as 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
      "unread_count", "total_unread_count", "unread_channels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  /**
   * One int adapter serves all three count fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "unread_count")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MarkAllReadEventDto>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MarkAllReadEventDto").append(')')
  }

  override fun fromJson(reader: JsonReader): MarkAllReadEventDto {
    reader.beginObject()
    var type: String? = null
    var created_at: Date? = null
    var user: DownstreamUserDto? = null
    // These zeros are placeholders: if a count key is absent, its mask bit stays set and the
    // constructor uses the class default instead.
    var unread_count: Int = 0
    var total_unread_count: Int = 0
    var unread_channels: Int = 0
    // All bits set means every parameter starts as "use default"; bits 3, 4 and 5 belong to the
    // three counts.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a required field fails here at once, while an absent key fails only
          // after the loop.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        2 -> {
          user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
              "user", reader)
        }
        3 -> {
          unread_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread_count",
              "unread_count", reader)
          // Clears bit 3 (value 8), marking unread_count as supplied; if only this count arrives,
          // mask0 ends as -9.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          total_unread_count = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("total_unread_count", "total_unread_count", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          unread_channels = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("unread_channels", "unread_channels", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<MarkAllReadEventDto> =
        this.constructorRef ?: MarkAllReadEventDto::class.java.getDeclaredConstructor(
        String::class.java, Date::class.java, DownstreamUserDto::class.java,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Caching skips the reflective lookup on every later parse.
            this.constructorRef = it
        }
    // After the six values come the default mask and a null marker argument.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user ?: throw Util.missingProperty("user", "user", reader),
        unread_count, total_unread_count, unread_channels, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: MarkAllReadEventDto?) {
    // Null input is rejected, so callers must wrap the adapter with nullSafe() to write nulls.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value.user)
    writer.name("unread_count")
    intAdapter.toJson(writer, value.unread_count)
    writer.name("total_unread_count")
    intAdapter.toJson(writer, value.total_unread_count)
    writer.name("unread_channels")
    intAdapter.toJson(writer, value.unread_channels)
    writer.endObject()
  }
}
