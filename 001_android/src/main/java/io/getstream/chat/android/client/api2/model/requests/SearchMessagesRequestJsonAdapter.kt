/*
 * Converts SearchMessagesRequest to and from a JSON object with Moshi, handing each field's value
 * to a child adapter taken from the Moshi instance at construction. fromJson matches each key to a
 * position in the options table and stores the latest value seen for that key in a local variable.
 * The request is built only once the whole object has been read, so a missing filter_conditions or
 * message_filter_conditions fails at that point. toJson writes the six keys in a fixed order,
 * whatever order they arrived in.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SearchMessagesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SearchMessagesRequest>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow the same order; reordering this list would send values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter_conditions",
        "message_filter_conditions", "offset", "limit", "next", "sort")

    /**
     * Both filter maps share this adapter; the last argument only labels the property in Moshi's
     * own messages.
     */
    private val mapOfNullableAnyNullableAnyAdapter: JsonAdapter<Map<*, *>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Types.subtypeOf(Any::class.java),
        Types.subtypeOf(Any::class.java)), emptySet(), "filter_conditions")

    /**
     * The boxed Int type lets a JSON null become a Kotlin null instead of failing; offset and
     * limit share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "offset")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    /**
     * sort is a nullable list of string-keyed maps, so both an absent key and a JSON null leave it
     * null.
     */
    private val nullableListOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)),
        emptySet(), "sort")

    public override fun toString(): String {
      // A capacity of 43 matches the 21 + 21 + 1 characters appended below.
      val sb = StringBuilder(43)
      sb.append("GeneratedJsonAdapter(").append("SearchMessagesRequest").append(')')
      return sb.toString()
    }

    public override fun fromJson(reader: JsonReader): SearchMessagesRequest {
        // Every local starts null so that a key that never appeared can be told apart from one
        // that did; if a key repeats, the last value wins.
        var filter_conditions: Map<*, *>? = null
        var message_filter_conditions: Map<*, *>? = null
        var offset: Int? = null
        var limit: Int? = null
        var next: String? = null
        var sort: List<Map<String, Any>>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
                    // An explicit JSON null throws here straight away, unlike offset, limit, next
                    // and sort, which keep null.
                    filter_conditions =
                        mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("filter_conditions", "filter_conditions", reader)
              }
          1 -> {
                    message_filter_conditions =
                        mapOfNullableAnyNullableAnyAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("message_filter_conditions", "message_filter_conditions",
                    reader)
              }
          2 -> offset = nullableIntAdapter.fromJson(reader)
          3 -> limit = nullableIntAdapter.fromJson(reader)
          4 -> next = nullableStringAdapter.fromJson(reader)
          5 -> sort = nullableListOfMapOfStringAnyAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // skipValue must follow skipName so the reader moves past the unknown value before
            // hasNext is checked again.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
        // The required keys are checked only here; for example, {"filter_conditions":{}} with no
        // message_filter_conditions throws missingProperty for message_filter_conditions.
        return SearchMessagesRequest(
            filter_conditions = filter_conditions ?: throw
                    Util.missingProperty("filter_conditions", "filter_conditions", reader),
            message_filter_conditions = message_filter_conditions ?: throw
                    Util.missingProperty("message_filter_conditions", "message_filter_conditions",
                        reader),
            offset = offset,
            limit = limit,
            next = next,
            sort = sort
        )
    }

    /**
     * Nullable fields are passed to their adapters as null, and whether the name is then emitted
     * depends on the writer's null handling.
     */
    public override fun toJson(writer: JsonWriter, value_: SearchMessagesRequest?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("filter_conditions")
      mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.filter_conditions)
      writer.name("message_filter_conditions")
      mapOfNullableAnyNullableAnyAdapter.toJson(writer, value_.message_filter_conditions)
      writer.name("offset")
      nullableIntAdapter.toJson(writer, value_.offset)
      writer.name("limit")
      nullableIntAdapter.toJson(writer, value_.limit)
      writer.name("next")
      nullableStringAdapter.toJson(writer, value_.next)
      writer.name("sort")
      nullableListOfMapOfStringAnyAdapter.toJson(writer, value_.sort)
      writer.endObject()
    }
}
