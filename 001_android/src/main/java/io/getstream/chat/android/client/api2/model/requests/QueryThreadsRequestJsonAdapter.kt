/*
 * Converts QueryThreadsRequest to and from JSON with Moshi, using per-type adapters resolved once
 * from the Moshi instance at construction. fromJson reads keys in any order and records in a bit
 * mask which of the nine properties appeared. When all nine appeared it calls the primary
 * constructor directly; otherwise it calls the Kotlin defaults constructor through reflection,
 * cached in constructorRef, so the class's own defaults fill the gaps. toJson writes all nine
 * properties under the same names fromJson accepts.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QueryThreadsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QueryThreadsRequest>() {
  /**
   * selectName returns a key's index in this list, so this order must match the case numbers and
   * mask bits in fromJson; for example "member_limit" is index 4 and bit 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filter", "sort", "watch",
      "limit", "member_limit", "next", "participant_limit", "prev", "reply_limit")

  /**
   * Both map type arguments are wildcards built with subtypeOf(Any), matching Map<out Any?, Any?>;
   * the last argument only names the field in error messages.
   */
  private val nullableMapOfNullableAnyNullableAnyAdapter:
      JsonAdapter<Map<out Any?, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java), Types.subtypeOf(Any::class.java)),
      emptySet(), "filter")

  private val nullableListOfMapOfStringAnyAdapter:
      JsonAdapter<List<Map<String, Any>>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
      emptySet(), "sort")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "watch")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  @Volatile
  private var constructorRef: Constructor<QueryThreadsRequest>? = null

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(QueryThreadsRequest)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("QueryThreadsRequest").append(')') }

  override fun fromJson(reader: JsonReader): QueryThreadsRequest {
    var filter: Map<out Any?, Any?>? = null
    var sort: List<Map<String, Any>>? = null
    var watch: Boolean? = false
    var limit: Int? = 0
    var member_limit: Int? = 0
    var next: String? = null
    var participant_limit: Int? = 0
    var prev: String? = null
    var reply_limit: Int? = 0
    // Starts with all 32 bits set, and each key read clears its bit (0..8), so any bit still set
    // marks a property that must take its declared default; reading only "filter" and "limit"
    // leaves -1 and 0x1.inv() and 0x8.inv(), which is 0xFFFFFFF6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still clears the bit, so an explicit null overrides
          // whatever default the class declares.
          filter = nullableMapOfNullableAnyNullableAnyAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          sort = nullableListOfMapOfStringAnyAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          // Non-null properties reject a JSON null with unexpectedNull instead of falling back to
          // a default; only an absent key gets the default.
          watch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watch", "watch",
              reader)

          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
              reader)

          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          member_limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_limit",
              "member_limit", reader)

          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          next = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          participant_limit = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("participant_limit", "participant_limit", reader)

          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          prev = nullableStringAdapter.fromJson(reader)

          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          reply_limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply_limit",
              "reply_limit", reader)

          mask0 = mask0 and 0x00000100.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All parameters with default values are present, invoke the constructor directly
    return if (mask0 == 0xfffffe00.toInt()) {
      // Reached only when bits 0..8 are all cleared (mask 0xfffffe00), so every !! operand was
      // assigned from a non-null adapter result.
      return QueryThreadsRequest(
        filter, 
        sort, 
        watch!!, 
        limit!!, 
        member_limit!!, 
        next, 
        participant_limit!!, 
        prev, 
        reply_limit!!
      )
    } else {
      // The parameter list is the nine properties, then one Int for the mask, then
      // DEFAULT_CONSTRUCTOR_MARKER, which is the shape Kotlin gives a constructor with default
      // arguments.
      val localConstructor: Constructor<QueryThreadsRequest> = this.constructorRef ?:
          QueryThreadsRequest::class.java.getDeclaredConstructor(Map::class.java,
              List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // For each property whose mask bit is set, the constructor ignores the local's initial 0,
      // false or null and computes the declared default instead; the trailing null fills the
      // marker slot.
      localConstructor.newInstance(
          filter,
          sort,
          watch,
          limit,
          member_limit,
          next,
          participant_limit,
          prev,
          reply_limit,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, nulls included; whether a null pair appears in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: QueryThreadsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filter")
    nullableMapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter)
    writer.name("sort")
    nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
    writer.name("watch")
    booleanAdapter.toJson(writer, value_.watch)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("member_limit")
    intAdapter.toJson(writer, value_.member_limit)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.name("participant_limit")
    intAdapter.toJson(writer, value_.participant_limit)
    writer.name("prev")
    nullableStringAdapter.toJson(writer, value_.prev)
    writer.name("reply_limit")
    intAdapter.toJson(writer, value_.reply_limit)
    writer.endObject()
  }
}
