/*
 * Converts VoteChangedEventDto to and from a JSON object through Moshi. The constructor looks up
 * one delegate adapter per field type from the given Moshi instance. fromJson matches each key
 * against a fixed options table, collects the values into nullable locals and builds the DTO only
 * after the object closes. toJson writes all six keys in a fixed order, and both directions share
 * the delegates and options created once at construction.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class VoteChangedEventDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VoteChangedEventDto>() {
  /**
   * The order of these names fixes the index selectName returns, "type" to 0 through "poll_vote"
   * to 5, so reordering them without the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "message_id",
      "created_at", "poll", "poll_vote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Same String type as stringAdapter, but typed nullable so a JSON null for message_id is kept
   * rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message_id")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamPollDtoAdapter: JsonAdapter<DownstreamPollDto> =
      moshi.adapter(DownstreamPollDto::class.java, emptySet(), "poll")

  private val downstreamVoteDtoAdapter: JsonAdapter<DownstreamVoteDto> =
      moshi.adapter(DownstreamVoteDto::class.java, emptySet(), "poll_vote")

  /**
   * Returns "GeneratedJsonAdapter(VoteChangedEventDto)": 21 + 19 + 1 characters, which matches the
   * 41 capacity.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VoteChangedEventDto").append(')') }

  public override fun fromJson(reader: JsonReader): VoteChangedEventDto {
    // Locals start null so that, after the loop, a required key that never appeared can be told
    // apart and reported.
    var type: String? = null
    var cid: String? = null
    var message_id: String? = null
    var created_at: ExactDate? = null
    var poll: DownstreamPollDto? = null
    var poll_vote: DownstreamVoteDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null required value fails here with unexpectedNull, while a missing key
        // fails later with missingProperty; if a key repeats, the last value wins.
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
            reader)
        1 -> cid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cid", "cid", reader)
        // Both an explicit null and an absent key leave message_id null, and neither is an error.
        2 -> message_id = nullableStringAdapter.fromJson(reader)
        3 -> created_at = exactDateAdapter.fromJson(reader) ?: throw unexpectedNull("created_at",
            "created_at", reader)
        4 -> poll = downstreamPollDtoAdapter.fromJson(reader) ?: throw unexpectedNull("poll",
            "poll", reader)
        5 -> poll_vote = downstreamVoteDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
            "poll_vote", "poll_vote", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes it whole, nested objects included, so extra server fields
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so for {"cid":"c"} the reported missing
    // property is "type".
    return VoteChangedEventDto(
        type = type ?: throw missingProperty("type", "type", reader),
        cid = cid ?: throw missingProperty("cid", "cid", reader),
        message_id = message_id,
        created_at = created_at ?: throw missingProperty("created_at", "created_at", reader),
        poll = poll ?: throw missingProperty("poll", "poll", reader),
        poll_vote = poll_vote ?: throw missingProperty("poll_vote", "poll_vote", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoteChangedEventDto?) {
    if (value_ == null) {
      // The DTO itself may not be null; callers needing null support wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("message_id")
    // message_id may be null, and the nullable adapter hands that to the writer instead of
    // throwing.
    nullableStringAdapter.toJson(writer, value_.message_id)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("poll")
    downstreamPollDtoAdapter.toJson(writer, value_.poll)
    writer.name("poll_vote")
    downstreamVoteDtoAdapter.toJson(writer, value_.poll_vote)
    writer.endObject()
  }
}
