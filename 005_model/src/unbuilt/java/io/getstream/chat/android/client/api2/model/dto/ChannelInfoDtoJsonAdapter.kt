/*
 * Converts ChannelInfoDto to and from JSON with Moshi. The string fields accept JSON null and may
 * be absent, while member_count may be missing but must not be null. fromJson records in a bit
 * mask whether member_count was seen. It picks the primary constructor when it was, and otherwise
 * the Kotlin default-argument constructor, which is found by reflection and cached in
 * constructorRef. toJson names all six keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ChannelInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelInfoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "id", "member_count",
      "name", "type", "image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "member_count")

  /**
   * Volatile so that a constructor looked up on one thread is seen by others; a race at worst
   * repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelInfoDto>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ChannelInfoDto").append(')') }

  override fun fromJson(reader: JsonReader): ChannelInfoDto {
    reader.beginObject()
    var cid: String? = null
    var id: String? = null
    // The 0 is only a placeholder: when the key is absent, the mask makes the constructor apply
    // the class default instead.
    var member_count: Int = 0
    var name: String? = null
    var type: String? = null
    var image: String? = null

    // A set bit tells the default-argument constructor to use the default for the parameter at
    // that position; -1 starts with every bit set.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cid = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          id = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          member_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_count",
              "member_count", reader)
          // Clears bit 2, which is member_count's position: -1 and 0xfffffffb gives 0xfffffffb,
          // the value the check after the loop looks for.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          image = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when member_count was read, so every argument is known and the primary
    // constructor suffices.
    return if (mask0 == 0xfffffffb.toInt()) {
      // Invoke the primary constructor
      ChannelInfoDto(
          cid = cid,
          id = id,
          member_count = member_count,
          name = name,
          type = type,
          image = image
      )
    } else {
      // Reflectively invoke the synthetic constructor
      val localConstructor = constructorRef
          ?: ChannelInfoDto::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      // The mask goes in the extra Int slot, and null fills the marker slot.
      localConstructor.newInstance(
          cid,
          id,
          member_count,
          name,
          type,
          image,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChannelInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six names are written; whether a null string value shows up in the output depends on the
    // writer's null-serialisation setting.
    writer.beginObject()
    writer.name("cid")
    nullableStringAdapter.toJson(writer, value_.cid)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("member_count")
    intAdapter.toJson(writer, value_.member_count)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
