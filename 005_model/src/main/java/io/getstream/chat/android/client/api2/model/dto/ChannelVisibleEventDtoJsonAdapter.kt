/*
 * Converts JSON objects to ChannelVisibleEventDto and back with Moshi's streaming reader and
 * writer. The constructor fetches one delegate adapter per field type from the given Moshi, so all
 * four string fields share one delegate. fromJson matches each key against a fixed options table
 * by index and holds values in nullable locals. It builds the DTO only after the whole object is
 * consumed. Any of the six keys that is absent, or present with a JSON null, raises an error
 * instead of producing a partial object, and toJson writes the same six keys in declaration order
 * and refuses a null value.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ChannelVisibleEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelVisibleEventDto>() {
  /**
   * Indexes in this table are the branch numbers in fromJson, so reordering the names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "user")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(${"ChannelVisibleEventDto"})"

  override fun fromJson(reader: JsonReader): ChannelVisibleEventDto {
    var type: String? = null
    var created_at: Date? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var user: DownstreamUserDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matched key or -1; for example, a key "members" gives -1
      // and its value is skipped, so extra fields in the payload are tolerated.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
            "channel_type", reader)
        4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        5 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which is reported here as a missing
    // property; a repeated key keeps its last value.
    return ChannelVisibleEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChannelVisibleEventDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
