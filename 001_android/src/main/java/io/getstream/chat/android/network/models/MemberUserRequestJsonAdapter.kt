/*
 * Converts MemberUserRequest objects to and from JSON objects with the keys id, image, invisible,
 * language, name, custom and privacy_settings, and hands each value to a child adapter fetched
 * from Moshi at construction. Reading fills local variables in whatever order the keys arrive and
 * records in a bit mask which of the six optional parameters appeared. It then calls the
 * constructor directly, or passes the mask to a reflectively found defaults constructor. Writing
 * emits every property in a fixed order, and the only mutable state is the cached constructor.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MemberUserRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberUserRequest>() {
  /**
   * The position of each key is the number selectName returns, so the branches in fromJson depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "invisible",
      "language", "name", "custom", "privacy_settings")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by image, language and name, since all three are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  /**
   * javaObjectType asks for the boxed Boolean type, so the adapter can carry null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "invisible")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "custom")

  private val nullablePrivacySettingsResponseAdapter: JsonAdapter<PrivacySettingsResponse?> =
      moshi.adapter(PrivacySettingsResponse::class.java, emptySet(), "privacySettings")

  /**
   * Filled on the first read that leaves an optional key out; if two threads race, each may look
   * the constructor up, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<MemberUserRequest>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MemberUserRequest").append(')')
  }

  /**
   * Example: {"id":"u1","name":"Ann"} clears only bit 4, so the mask ends as 0xffffffef, which is
   * not 0xffffff81, and the defaults constructor supplies parameters 1, 2, 3, 5 and 6.
   */
  override fun fromJson(reader: JsonReader): MemberUserRequest {
    var id: String? = null
    var image: String? = null
    var invisible: Boolean? = null
    var language: String? = null
    var name: String? = null
    var custom: Map<String, Any?>? = null
    var privacySettings: PrivacySettingsResponse? = null

    // Bit n set means constructor parameter n was not seen; id, parameter 0, never gets a bit
    // cleared because it has no default.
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
          // A JSON null for id fails here at once, while an absent id is only caught after the
          // loop.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // An explicit JSON null still clears the bit, so the property becomes null instead of
          // taking its default.
          image = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          invisible = nullableBooleanAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          language = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          custom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          privacySettings = nullablePrivacySettingsResponseAdapter.fromJson(reader)
          // $mask = $mask and (1 shl <parameterIndex>).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 is the mask with bits 1 through 6 cleared, meaning every optional key appeared; a
    // duplicate key just overwrites its variable and clears the same bit again.
    if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constuctor directly
      return MemberUserRequest(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          image = image,
          invisible = invisible,
          language = language,
          name = name,
          custom = custom,
          privacySettings =
          privacySettings
      )
    } else {
      // Reflectively invoke the synthetic defaults constuctor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        MemberUserRequest::class.java.getDeclaredConstructor(
        String::class.java,
        String::class.java,
        Boolean::class.javaObjectType,
        String::class.java,
        String::class.java,
        Map::class.java,
        PrivacySettingsResponse::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, so the nulls
      // passed for absent keys are ignored; the final null fills the marker parameter.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          image,
          invisible,
          language,
          name,
          custom,
          privacySettings,
          mask0,
          null)
    }
  }

  /**
   * Null properties are still handed to their nullable adapters rather than skipped here.
   */
  override fun toJson(writer: JsonWriter, value_: MemberUserRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("invisible")
    nullableBooleanAdapter.toJson(writer, value_.invisible)
    writer.name("language")
    nullableStringAdapter.toJson(writer, value_.language)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("custom")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
    writer.name("privacy_settings")
    nullablePrivacySettingsResponseAdapter.toJson(writer, value_.privacySettings)
    writer.endObject()
  }
}
