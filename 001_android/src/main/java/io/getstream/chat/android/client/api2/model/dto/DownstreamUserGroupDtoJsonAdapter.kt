/*
 * Converts DownstreamUserGroupDto to and from JSON with Moshi. Each field is handled by a per-type
 * adapter that is created once, when this adapter is constructed. fromJson reads the object's keys
 * in any order into local variables and records in a bit mask which optional fields appeared. It
 * then calls either the primary constructor or a reflected constructor that fills in defaults.
 * toJson writes all eight keys in a fixed order. The only mutable state is the cached constructor,
 * which fromJson fills on first use.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

internal class DownstreamUserGroupDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DownstreamUserGroupDto>() {
  /**
   * The position of each key in this list is the index selectName returns, so the when branches in
   * fromJson must follow the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description",
      "team_id", "members", "created_by", "created_at", "updated_at")

  /**
   * Shared by id and name, which both reject a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by description, team_id and created_by, which all accept a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val listOfDownstreamUserGroupMemberDtoAdapter:
      JsonAdapter<List<DownstreamUserGroupMemberDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DownstreamUserGroupMemberDto::class.java), emptySet(), "members")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * Caches the reflective lookup of the default-filling constructor. Two threads may both do the
   * lookup, but they store equivalent values, so the race only costs a repeated lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DownstreamUserGroupDto>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DownstreamUserGroupDto").append(')')
    }

  override fun fromJson(reader: JsonReader): DownstreamUserGroupDto {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var team_id: String? = null
    var members: List<DownstreamUserGroupMemberDto>? = null
    var created_by: String? = null
    var created_at: Date? = null
    var updated_at: Date? = null
    // All bits start set. Reading an optional field clears its bit, from description at bit 2 to
    // updated_at at bit 7. A bit still set later tells the synthetic constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for id throws here, while a missing id is only caught after the
          // loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          team_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          // members may be absent, but an explicit null is rejected.
          members = listOfDownstreamUserGroupMemberDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("members", "members", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          created_by = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          created_at = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          updated_at = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000080.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff03 has bits 2 to 7 cleared, meaning every optional field was present, so the primary
    // constructor can be called directly.
    if (mask0 == 0xffffff03.toInt()) {
      @Suppress("UNCHECKED_CAST", "UNCHECKED_CAST")
      return DownstreamUserGroupDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description,
        team_id = team_id,
        members = members as List<DownstreamUserGroupMemberDto>,
        created_by = created_by,
        created_at = created_at,
        updated_at = updated_at
      )
    }
    // Otherwise the constructor that takes the mask and a marker is looked up once and cached.
    // Example: JSON without team_id and created_at leaves mask0 at 0xffffff4b. Bits 3 and 6 are
    // still set, so those two parameters take their declared defaults and the nulls passed for
    // them are ignored.
    val localConstructor = constructorRef ?: DownstreamUserGroupDto::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java,
        List::class.java, String::class.java, Date::class.java, Date::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
    }
    // id and name are still checked here, because either may be absent whatever the mask holds.
    return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader), description, team_id, members,
        created_by, created_at, updated_at, mask0, null)
  }

  /**
   * To write a null value, callers must use nullSafe. Otherwise every key is written in a fixed
   * order, and null field values are passed to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: DownstreamUserGroupDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("team_id")
    nullableStringAdapter.toJson(writer, value_.team_id)
    writer.name("members")
    listOfDownstreamUserGroupMemberDtoAdapter.toJson(writer, value_.members)
    writer.name("created_by")
    nullableStringAdapter.toJson(writer, value_.created_by)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    nullableDateAdapter.toJson(writer, value_.updated_at)
    writer.endObject()
  }
}
