/*
 * Converts a DraftUpdatedEvent to and from a JSON object with seven keys, giving each field to a
 * Moshi adapter fetched once at construction. Reading stores each value in a local and clears one
 * mask bit for every field whose constructor parameter has a default. If every such field was
 * seen, the constructor is called directly; otherwise the mask goes to a reflectively found,
 * cached defaults constructor. Writing emits all seven keys in a fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.lang.reflect.Constructor
import java.util.Date

class DraftUpdatedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DraftUpdatedEvent>() {
  /**
   * selectName returns positions in this list, and the when branches in fromJson match them, so
   * the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "custom", "type",
      "cid", "parent_id", "received_at", "draft")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "createdAt")

  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
      , emptySet(), "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cid")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "receivedAt")

  private val nullableDraftResponseAdapter: JsonAdapter<DraftResponse?> =
      moshi.adapter(DraftResponse::class.java, emptySet(), "draft")

  /**
   * Volatile so that a lookup done on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DraftUpdatedEvent>? = null

  /**
   * 39 is the exact length: a 21-character prefix, a 17-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DraftUpdatedEvent").append(')')
    }

  override fun fromJson(reader: JsonReader): DraftUpdatedEvent {
    var createdAt: ExactDate? = null
    var custom: Map<String, Any?>? = null
    var type: String? = null
    var cid: String? = null
    var parentId: String? = null
    var receivedAt: Date? = null
    var draft: DraftResponse? = null

    // A set bit tells the defaults constructor to use that parameter's default; bit 0 (createdAt)
    // is never cleared and is checked for presence instead.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once, but an absent created_at is only caught after the whole
        // object has been read.
        0 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        1 -> {
          custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "custom", "custom", reader)
          // Clears bit 1; type clears bit 2 and so on, up to draft at bit 6.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null still clears the bit, so an explicit null overrides the default.
          cid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          parentId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          receivedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          draft = nullableDraftResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 1 to 6 are all cleared; custom and type throw on null when read, so the
    // !! below cannot fail.
    if (mask0 == 0xffffff81.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DraftUpdatedEvent(
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          custom = custom!!,
          type = type!!,
          cid = cid,
          parentId = parentId,
          receivedAt = receivedAt,
          draft = draft
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor for missing parameter values.
      val localConstructor: Constructor<DraftUpdatedEvent> = this.constructorRef ?:
          DraftUpdatedEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
          Map::class.java, String::class.java, String::class.java, String::class.java,
          Date::class.java, DraftResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For example, if only custom is absent, bit 1 stays set and the constructor supplies its
      // default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          custom,
          type,
          cid,
          parentId,
          receivedAt,
          draft,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DraftUpdatedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields are handed to their adapters rather than skipped.
    writer.beginObject()
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.createdAt)

    writer.name("custom")
    mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)

    writer.name("cid")
    nullableStringAdapter.toJson(writer, value_.cid)

    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parentId)

    writer.name("received_at")
    nullableDateAdapter.toJson(writer, value_.receivedAt)

    writer.name("draft")
    nullableDraftResponseAdapter.toJson(writer, value_.draft)

    writer.endObject()
  }
}
