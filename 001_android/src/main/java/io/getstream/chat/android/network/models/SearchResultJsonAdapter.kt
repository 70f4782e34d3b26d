/*
 * Converts SearchResult to and from JSON, reading only the "message" key and skipping every other
 * key. fromJson records in mask0 whether message was seen. That decides between calling the
 * constructor directly and calling the defaults constructor through reflection, which is cached in
 * constructorRef.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SearchResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableSearchResultMessageAdapter: JsonAdapter<SearchResultMessage?> =
      moshi.adapter(SearchResultMessage::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<SearchResult>? = null

  override fun toString(): String {
    val builder = StringBuilder(34)
    builder.append("GeneratedJsonAdapter(").append("SearchResult").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): SearchResult {
    var message: SearchResultMessage? = null
    // Every bit starts set; a set bit tells the defaults constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          message = nullableSearchResultMessageAdapter.fromJson(reader)
          // Clearing bit 0 marks message as supplied, even when the JSON value was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {} leaves mask0 at -1, so the reflective branch runs and message takes its default,
    // null.
    if (mask0 == 0xfffffffe.toInt()) {
      return SearchResult(
        message = message,
      )
    } else {
      // Looked up once and cached; a race between threads only repeats the lookup.
      val localConstructor: Constructor<SearchResult> = this.constructorRef ?:
          SearchResult::class.java.getDeclaredConstructor(SearchResultMessage::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        message,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SearchResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableSearchResultMessageAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
