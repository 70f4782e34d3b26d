/*
 * Reads and writes poll answers as JSON objects through Moshi. fromJson matches each name against
 * a fixed option list and parses its value with a per-type adapter. It then builds the answer
 * directly, or through the reflective default-argument constructor, depending on a bit mask that
 * records whether textI18n appeared. toJson writes all seven fields in a fixed order. The cached
 * constructor is the only state shared between calls.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class AnswerEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerEntity>() {
  /**
   * The index of each name here is the branch number that selectName returns below, so reordering
   * this list must be matched in the when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "pollId",
      "text",
      "createdAt",
      "updatedAt",
      "userId",
      "textI18n")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "createdAt")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "textI18n")

  @Volatile
  private var constructorRef: Constructor<AnswerEntity>? = null

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AnswerEntity").append(')') }

  public override fun fromJson(reader: JsonReader): AnswerEntity {
    var id: String? = null
    var pollId: String? = null
    var text: String? = null
    var createdAt: Date? = null
    var updatedAt: Date? = null
    var userId: String? = null
    var textI18n: Map<String, String>? = null
    // All bits start set, and a cleared bit means that defaulted parameter was supplied. Only bit
    // 6, for textI18n, is ever cleared.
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
          // Required strings reject an explicit JSON null here. A key that is missing altogether
          // is caught after the loop instead.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          pollId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pollId", "pollId",
              reader)
        }
        2 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        3 -> {
          createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
        }
        4 -> {
          updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
        }
        5 -> {
          // Only userId accepts null, matching its nullable property. As with every field, a
          // repeated key overwrites the earlier value.
          userId = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          textI18n = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textI18n",
              "textI18n", reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Equality means textI18n was read, so no default is needed and the plain constructor is
    // called. Missing required fields still throw.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are present, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return AnswerEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        pollId = pollId ?: throw Util.missingProperty("pollId", "pollId", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        userId = userId,
        textI18n = textI18n as Map<String, String>
      )
    } else {
      // Otherwise the synthetic constructor is used. It takes the trailing mask and marker so
      // Kotlin can fill textI18n with its empty-map default.
      @Suppress("UNCHECKED_CAST")
      val constructor = this.constructorRef ?: AnswerEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Date::class.java, Date::class.java, String::class.java, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Here textI18n is null, and the still-set bit 6 in mask0 tells the constructor to
      // substitute the default. The final null fills the marker slot.
      return constructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), pollId ?: throw Util.missingProperty("pollId", "pollId", reader), text ?: throw Util.missingProperty("text", "text", reader), createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader), updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader), userId, textI18n, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AnswerEntity?) {
    // Null input is rejected rather than written as JSON null, so callers need nullSafe for that
    // case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("pollId")
    stringAdapter.toJson(writer, value_.pollId)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("createdAt")
    dateAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    dateAdapter.toJson(writer, value_.updatedAt)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("textI18n")
    mapOfStringStringAdapter.toJson(writer, value_.textI18n)
    writer.endObject()
  }
}
