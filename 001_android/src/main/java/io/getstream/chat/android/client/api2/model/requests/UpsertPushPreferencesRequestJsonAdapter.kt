/*
 * Converts UpsertPushPreferencesRequest to and from a JSON object whose single preferences key
 * holds an array. Each element of that array is decoded by the UpstreamPushPreferenceInputDto list
 * adapter taken from Moshi at construction. Unknown keys are skipped, and a missing or null
 * preferences value fails the read.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamPushPreferenceInputDto

public class UpsertPushPreferencesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpsertPushPreferencesRequest>() {
  /**
   * With this single entry, selectName yields 0 for preferences and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("preferences")

  private val listOfUpstreamPushPreferenceInputDtoAdapter:
      JsonAdapter<List<UpstreamPushPreferenceInputDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpstreamPushPreferenceInputDto::class.java), emptySet(), "preferences")

  /**
   * 50 = 21 characters for the prefix + 28 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UpsertPushPreferencesRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpsertPushPreferencesRequest {
    var preferences: List<UpstreamPushPreferenceInputDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null fails here with the JSON path, while an empty array [] passes and
        // yields an empty list.
        0 -> preferences = this.listOfUpstreamPushPreferenceInputDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("preferences", "preferences", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This point is reached only after the whole object has been read, so a body such as
    // {"other":1} fails here with missingProperty rather than inside the loop.
    return UpsertPushPreferencesRequest(
        preferences = preferences ?: throw Util.missingProperty("preferences", "preferences",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpsertPushPreferencesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The list goes out under preferences in list order, and the element adapter serializes each
    // entry.
    writer.beginObject()
    writer.name("preferences")
    this.listOfUpstreamPushPreferenceInputDtoAdapter.toJson(writer, value_.preferences)
    writer.endObject()
  }
}
