/*
 * Converts user JSON objects to UserResponseCommonFields and back with Moshi. fromJson matches
 * each name by its position in options, hands the value to a type-specific adapter, and records in
 * mask0 which of the eleven defaultable fields appeared. toJson writes all eighteen properties in
 * a fixed order. When every defaultable field was read, the primary constructor is called
 * directly; otherwise a reflected default-argument constructor is looked up once, cached in
 * constructorRef and given mask0 so absent fields take their defaults. A required field that is
 * absent or null ends the read with an exception.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserResponseCommonFieldsJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponseCommonFields>() {
  /**
   * The order of names fixes the index that selectName returns, so it must stay in step with the
   * when branches in fromJson: index 0 is banned and 17 is teams_role. A name not in the list
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banned", "created_at", "id",
      "language", "online", "role", "updated_at", "blocked_user_ids", "teams", "custom",
      "avg_response_time", "deactivated_at", "deleted_at", "image", "last_active", "name",
      "revoke_tokens_issued_before", "teams_role")

  /**
   * The non-null adapters rely on the elvis throws in fromJson to reject a JSON null, while the
   * nullable variants below pass null through. Each adapter is resolved once per adapter instance
   * and reused for every read and write, and booleanAdapter, stringAdapter and dateAdapter each
   * serve several properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "banned")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "blockedUserIds")

  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "custom")

  /**
   * The boxed Integer type lets a JSON null come back as null instead of failing as a primitive
   * would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "avgResponseTime")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "deactivatedAt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "teamsRole")

  /**
   * Filled on the first read that lacks a defaultable field. Volatile makes the stored reference
   * visible to other threads; concurrent first reads may each look it up, with the later write
   * replacing the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<UserResponseCommonFields>? = null

  /**
   * 46 is only the initial capacity of the builder, not a length limit.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserResponseCommonFields").append(')')
    }

  override fun fromJson(reader: JsonReader): UserResponseCommonFields {
    var banned: Boolean? = null
    var createdAt: Date? = null
    var id: String? = null
    var language: String? = null
    var online: Boolean? = null
    var role: String? = null
    var updatedAt: Date? = null
    var blockedUserIds: List<String>? = null
    var teams: List<String>? = null
    var custom: Map<String, Any?>? = null
    var avgResponseTime: Int? = null
    var deactivatedAt: Date? = null
    var deletedAt: Date? = null
    var image: String? = null
    var lastActive: Date? = null
    var name: String? = null
    var revokeTokensIssuedBefore: Date? = null
    var teamsRole: Map<String, String>? = null
    // All bits start set, and branches 7 to 17 each clear bit n for field index n, so a bit still
    // set after the loop marks a defaultable field absent from the input. Bits 0 to 6 are never
    // cleared.
    var mask0 = -1
    reader.beginObject()
    // A repeated name overwrites the earlier value; its bit is already cleared, so the mask does
    // not change.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null field throws here at once, rather than at the
        // missing-property checks after the loop.
        0 -> banned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banned",
            "banned", reader)
        1 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        3 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        4 -> online = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online",
            "online", reader)
        5 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        6 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
            "updated_at", reader)
        7 -> {
          blockedUserIds = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("blockedUserIds", "blocked_user_ids", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          teams = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teams",
              "teams", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("custom", "custom", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // A JSON null is kept and still clears the bit, so the constructor receives null instead
          // of the property's default; only an absent name leads to the default.
          avgResponseTime = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          deactivatedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          deletedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          lastActive = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          revokeTokensIssuedBefore = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          teamsRole = nullableMapOfStringStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc007f is -1 with bits 7 to 17 cleared, meaning every defaultable name was read.
    // Example: input with only the required fields plus teams and custom ends with mask
    // 0xfffffcff, which differs, so the reflective branch runs.
    if (mask0 == 0xfffc007f.toInt()) {
      // The casts on blockedUserIds, teams and custom cannot fail here, because their cleared bits
      // mean their branches ran and assigned non-null values.
      return UserResponseCommonFields(
        banned = banned ?: throw Util.missingProperty("banned", "banned", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        online = online ?: throw Util.missingProperty("online", "online", reader),
        role = role ?: throw Util.missingProperty("role", "role", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        blockedUserIds = blockedUserIds as List<String>,
        teams = teams as List<String>,
        custom = custom as Map<String, Any?>,
        avgResponseTime = avgResponseTime,
        deactivatedAt = deactivatedAt,
        deletedAt = deletedAt,
        image = image,
        lastActive = lastActive,
        name = name,
        revokeTokensIssuedBefore = revokeTokensIssuedBefore,
        teamsRole = teamsRole
      )
    } else {
      // The parameters list the eighteen properties in constructor order, then an Int mask and
      // Kotlin's default-constructor marker; that overload applies the class's default value for
      // each parameter whose mask bit is set.
      val localConstructor: Constructor<UserResponseCommonFields> = this.constructorRef ?:
          UserResponseCommonFields::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Date::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Date::class.java, List::class.java, List::class.java, Map::class.java,
          Int::class.javaObjectType, Date::class.java, Date::class.java, String::class.java,
          Date::class.java, String::class.java, Date::class.java, Map::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required values are still checked first, so a missing one throws missingProperty. Absent
      // defaultable values travel as null placeholders that the constructor replaces according to
      // mask0, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          banned ?: throw Util.missingProperty("banned", "banned", reader),
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          language ?: throw Util.missingProperty("language", "language", reader),
          online ?: throw Util.missingProperty("online", "online", reader),
          role ?: throw Util.missingProperty("role", "role", reader),
          updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
          blockedUserIds,
          teams,
          custom,
          avgResponseTime,
          deactivatedAt,
          deletedAt,
          image,
          lastActive,
          name,
          revokeTokensIssuedBefore,
          teamsRole,
          mask0,
          null
      )
    }
  }

  /**
   * Required properties go through the non-null adapters and nullable ones through the nullable
   * adapters, under the JSON names that fromJson reads, so output from this method can be read
   * back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: UserResponseCommonFields?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eighteen names are written in the same order as options, whatever their values; whether
    // null values appear in the output is left to the writer.
    writer.beginObject()
    writer.name("banned")
    booleanAdapter.toJson(writer, value_.banned)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("online")
    booleanAdapter.toJson(writer, value_.online)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("blocked_user_ids")
    listOfStringAdapter.toJson(writer, value_.blockedUserIds)
    writer.name("teams")
    listOfStringAdapter.toJson(writer, value_.teams)
    writer.name("custom")
    mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
    writer.name("avg_response_time")
    nullableIntAdapter.toJson(writer, value_.avgResponseTime)
    writer.name("deactivated_at")
    nullableDateAdapter.toJson(writer, value_.deactivatedAt)
    writer.name("deleted_at")
    nullableDateAdapter.toJson(writer, value_.deletedAt)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("last_active")
    nullableDateAdapter.toJson(writer, value_.lastActive)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("revoke_tokens_issued_before")
    nullableDateAdapter.toJson(writer, value_.revokeTokensIssuedBefore)
    writer.name("teams_role")
    nullableMapOfStringStringAdapter.toJson(writer, value_.teamsRole)
    writer.endObject()
  }
}
