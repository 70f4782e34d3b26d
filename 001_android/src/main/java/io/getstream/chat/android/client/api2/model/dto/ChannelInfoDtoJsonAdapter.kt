/*
 * Converts channel info between JSON objects and ChannelInfoDto using Moshi. The five string
 * fields may be absent or JSON null and then stay null. Only member_count rejects null and tracks
 * its presence in mask0. If member_count was read, the primary constructor is used; otherwise the
 * cached defaults constructor is used so the declared default applies.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [com.squareup.moshi.JsonAdapter] for [ChannelInfoDto].
 */
internal class ChannelInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChannelInfoDto>() {
  /**
   * Index order must match the when branches; member_count is index 2, which matches bit 2 in
   * mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "id", "member_count",
      "name", "type", "image")

  /**
   * Nullable adapter shared by cid, id, name, type and image, so JSON null values are accepted for
   * them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cid")

  /**
   * member_count is a primitive Int, so a JSON null for it throws unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "member_count")

  @Volatile
  private var constructorRef: Constructor<ChannelInfoDto>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ChannelInfoDto").append(')')
  }

  override fun fromJson(reader: JsonReader): ChannelInfoDto {
    var cid: String? = null
    var id: String? = null
    var member_count: Int = 0
    var name: String? = null
    var type: String? = null
    var image: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cid = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> {
          member_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_count",
              "member_count", reader)
          // Clears bit 2 (0x4): -1 becomes 0xfffffffb, marking member_count as supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> type = nullableStringAdapter.fromJson(reader)
        5 -> image = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when member_count appeared in the JSON. An object with just "cid" keeps mask0 at
    // -1 and takes the reflective branch.
    if (mask0 == 0xfffffffb.toInt()) {
      return ChannelInfoDto(
        cid = cid,
        id = id,
        member_count = member_count,
        name = name,
        type = type,
        image = image
      )
    } else {
      // Looks up the defaults constructor with the six parameters plus the mask and marker, and
      // caches it in constructorRef.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ChannelInfoDto> =
          this.constructorRef ?: ChannelInfoDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The 0 passed for member_count is ignored because bit 2 is still set, so the class default
      // is used.
      return localConstructor.newInstance(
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

  /**
   * Writes all six keys in option order; the nullable fields go through the nullable adapter.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelInfoDto?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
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
