/*
 * Converts SearchRolesResponse to and from JSON, using a String adapter for "duration" and a Role
 * list adapter for "roles". fromJson accepts keys in any order, ignores unknown ones and records
 * in mask0 whether roles was supplied. That choice picks either the direct constructor or a
 * reflective defaults constructor cached in constructorRef. toJson always writes both keys.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchRolesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchRolesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "roles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "duration")

  private val listOfRoleAdapter: JsonAdapter<List<Role>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Role::class.java), emptySet(),
      "roles")

  @Volatile
  private var constructorRef: Constructor<SearchRolesResponse>? = null

  override fun toString(): String {
    // 41 is the exact length of the resulting label: 21 + 19 + 1 characters.
    val builder = StringBuilder(41)
    builder.append("GeneratedJsonAdapter(").append("SearchRolesResponse").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): SearchRolesResponse {
    var duration: String? = null
    var roles: List<Role>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is rejected here; a missing key is caught after the loop by
          // missingProperty.
          duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration",
              reader)
        }
        1 -> {
          roles = listOfRoleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles", "roles",
              reader)
          // Only roles has a default, so only bit 1 is cleared; a repeated key overwrites the
          // earlier list.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // roles!! cannot fail on this branch, because bit 1 is cleared only after a non-null list was
    // stored.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SearchRolesResponse(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        roles = roles!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SearchRolesResponse> = this.constructorRef ?:
          SearchRolesResponse::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Example: {"duration":"3ms"} leaves mask0 at -1, so null is passed for roles and the set
      // bit 1 makes the constructor use emptyList().
      return localConstructor.newInstance(
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        roles,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchRolesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    stringAdapter.toJson(writer, value_.duration)
    writer.name("roles")
    listOfRoleAdapter.toJson(writer, value_.roles)
    writer.endObject()
  }
}
