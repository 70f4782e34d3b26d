/*
 * Converts DownstreamUserGroupMemberDto to and from JSON with Moshi. fromJson reads keys in any
 * order and requires group_id and user_id. It records in a bit mask whether is_admin and
 * created_at were present. When both were, it calls the primary constructor; otherwise a cached
 * reflected constructor fills in the defaults. toJson writes all four keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DownstreamUserGroupMemberDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownstreamUserGroupMemberDto>() {
  /**
   * The index of each key here is what selectName returns, so the when branches must match this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group_id", "user_id", "is_admin",
      "created_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "group_id")

  /**
   * is_admin is non-nullable, so a JSON null for it throws rather than falling back to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "is_admin")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * Holds the reflected default-filling constructor. A concurrent first use may look it up twice,
   * which is harmless because both results are equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<DownstreamUserGroupMemberDto>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DownstreamUserGroupMemberDto").append(')')
    }

  override fun fromJson(reader: JsonReader): DownstreamUserGroupMemberDto {
    var group_id: String? = null
    var user_id: String? = null
    // This false is only a placeholder. Whether the default applies is decided by mask bit 2, not
    // by this value.
    var is_admin: Boolean = false
    var created_at: Date? = null
    // Bit 2 tracks is_admin and bit 3 tracks created_at. A bit cleared means the key was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null throws here, while a missing group_id is caught only after endObject.
          group_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group_id",
              "group_id", reader)
        }
        1 -> {
          user_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user_id", "user_id",
              reader)
        }
        2 -> {
          is_admin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("is_admin",
              "is_admin", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          created_at = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 has both bits 2 and 3 cleared, so no default is needed and the direct constructor
    // is used.
    if (mask0 == 0xfffffff3.toInt()) {
      return DownstreamUserGroupMemberDto(
        group_id = group_id ?: throw Util.missingProperty("group_id", "group_id", reader),
        user_id = user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        is_admin = is_admin,
        created_at = created_at
      )
    }
    // Example: JSON without is_admin leaves mask0 at 0xfffffff7. Bit 2 is still set, so this
    // constructor applies is_admin's default of false, and created_at keeps the value read.
    val localConstructor = constructorRef ?:
        DownstreamUserGroupMemberDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Boolean::class.java, Date::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
    }
    return localConstructor.newInstance(group_id ?: throw Util.missingProperty("group_id",
        "group_id", reader), user_id ?: throw Util.missingProperty("user_id", "user_id", reader),
        is_admin, created_at, mask0, null)
  }

  /**
   * A null value throws, and callers wanting null output must use nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: DownstreamUserGroupMemberDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.group_id)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.user_id)
    writer.name("is_admin")
    booleanAdapter.toJson(writer, value_.is_admin)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.created_at)
    writer.endObject()
  }
}
