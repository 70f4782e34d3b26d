/*
 * Converts QueryDraftMessagesResponse to and from JSON with Moshi, using a "drafts" list and an
 * optional "next" string. Reading walks the object's keys once, matches each one against a fixed
 * name table and hands its value to a nested adapter that Moshi supplies in the constructor. Any
 * other key is skipped along with its value, and the response is built only after the closing
 * brace. Writing emits both keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto

public class QueryDraftMessagesResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<QueryDraftMessagesResponse>() {
  /**
   * The position of each name in this table is the number matched in fromJson: 0 is drafts and 1
   * is next.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drafts", "next")

  private val listOfDownstreamDraftDtoAdapter: JsonAdapter<List<DownstreamDraftDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamDraftDto::class.java),
      emptySet(), "drafts")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "next")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("QueryDraftMessagesResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): QueryDraftMessagesResponse {
    var drafts: List<DownstreamDraftDto>? = null

    var next: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for drafts throws at once, while an absent drafts key is caught
        // only after the loop.
        0 -> drafts = listOfDownstreamDraftDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "drafts", "drafts", reader)
        1 -> next = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QueryDraftMessagesResponse(
        drafts = drafts ?: throw Util.missingProperty("drafts", "drafts", reader),
        next = next
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QueryDraftMessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drafts")
    listOfDownstreamDraftDtoAdapter.toJson(writer, value_.drafts)
    writer.name("next")
    // The next key is written even when its value is null, and the writer's serializeNulls setting
    // decides whether that pair appears in the output.
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
