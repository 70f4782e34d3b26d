/*
 * Converts a SearchWarningDto to and from a four-key JSON object using Moshi. The key options and
 * the child adapters for lists, ints and strings are built once from the Moshi instance passed to
 * the constructor, then reused on every call. fromJson stores each recognised key's value in a
 * local variable and skips unknown keys. After the object closes, it builds the DTO and throws if
 * any key was absent or explicitly null. toJson rejects a null value and writes all four keys in a
 * fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchWarningDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SearchWarningDto>() {
   /**
    * The position of each name in this list is the index that selectName returns, so the numbered
    * branches in fromJson depend on this order; reordering these names means renumbering those
    * branches.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("channel_search_cids",
       "channel_search_count", "warning_code", "warning_description")

   private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
         String::class.java), emptySet(), "channel_search_cids")

   /**
    * One adapter serves both integer fields, channel_search_count and warning_code.
    */
   private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
         "channel_search_count")

   private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
         emptySet(), "warning_description")

   override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SearchWarningDto").append(')')
   }

   override fun fromJson(reader: JsonReader): SearchWarningDto {
      var channel_search_cids: List<String>? = null
      var channel_search_count: Int? = null
      var warning_code: Int? = null
      var warning_description: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            // An explicit JSON null for any of the four keys throws here at once, instead of
            // leaving the local unset to be caught later.
            0 -> channel_search_cids = listOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_search_cids", "channel_search_cids",
                reader)
            1 -> channel_search_count = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("channel_search_count", "channel_search_count", reader)
            2 -> warning_code = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("warning_code", "warning_code", reader)
            3 -> warning_description = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("warning_description", "warning_description", reader)
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // Both the unknown name and its value must be consumed; otherwise the next
               // selectName would land on the value instead of a key.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // A local that is still null here means its key never appeared; arguments are checked left
      // to right, so {"warning_code":1} fails on channel_search_cids first.
      return SearchWarningDto(
          channel_search_cids ?: throw
              Util.missingProperty("channel_search_cids", "channel_search_cids", reader),
          channel_search_count ?: throw
              Util.missingProperty("channel_search_count", "channel_search_count", reader),
          warning_code ?: throw Util.missingProperty("warning_code", "warning_code", reader),
          warning_description ?: throw
              Util.missingProperty("warning_description", "warning_description", reader)
      )
   }

   override fun toJson(writer: JsonWriter, value_: SearchWarningDto?) {
      // A null value is refused outright rather than written as JSON null.
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Keys are written in this fixed order whatever order they were read in.
      writer.name("channel_search_cids")
      listOfStringAdapter.toJson(writer, value_.channel_search_cids)
      writer.name("channel_search_count")
      intAdapter.toJson(writer, value_.channel_search_count)
      writer.name("warning_code")
      intAdapter.toJson(writer, value_.warning_code)
      writer.name("warning_description")
      stringAdapter.toJson(writer, value_.warning_description)
      writer.endObject()
   }
}
