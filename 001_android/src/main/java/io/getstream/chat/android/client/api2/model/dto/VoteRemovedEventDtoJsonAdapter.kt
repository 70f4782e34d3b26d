/*
 * Reads and writes VoteRemovedEventDto as a JSON object using Moshi, with the same six keys as the
 * vote-changed event. Delegate adapters for String, nullable String, ExactDate, DownstreamPollDto
 * and DownstreamVoteDto are resolved once from the supplied Moshi. fromJson gathers values by key
 * into nullable locals and checks that each required field is present only after endObject. toJson
 * emits every field unconditionally in declaration order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class VoteRemovedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<VoteRemovedEventDto>() {
  /**
   * selectName returns the position of a matched name here, so the branch numbers in fromJson
   * depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "message_id",
      "created_at", "poll", "poll_vote")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Declared nullable so that message_id accepts JSON null, unlike the required type and cid
   * strings.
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
   * Produces "GeneratedJsonAdapter(VoteRemovedEventDto)", which is 41 characters long.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VoteRemovedEventDto").append(')') }

  public override fun fromJson(reader: JsonReader): VoteRemovedEventDto {
    // Null here means the key has not been read yet, which the constructor call below turns into
    // an error for required fields.
    var type: String? = null
    var cid: String? = null
    var message_id: String? = null
    var created_at: ExactDate? = null
    var poll: DownstreamPollDto? = null
    var poll_vote: DownstreamVoteDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null on a required key throws at once with unexpectedNull, naming the field and the
        // reader's path.
        0 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
            reader)
        1 -> cid = stringAdapter.fromJson(reader) ?: throw unexpectedNull("cid", "cid", reader)
        // No null check, because message_id is optional in the DTO.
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
          // An unrecognised key is dropped along with its entire value, so the reader stays
          // aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so the whole object has been consumed before any missingProperty is
    // thrown for an absent required key.
    return VoteRemovedEventDto(
        type = type ?: throw missingProperty("type", "type", reader),
        cid = cid ?: throw missingProperty("cid", "cid", reader),
        message_id = message_id,
        created_at = created_at ?: throw missingProperty("created_at", "created_at", reader),
        poll = poll ?: throw missingProperty("poll", "poll", reader),
        poll_vote = poll_vote ?: throw missingProperty("poll_vote", "poll_vote", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VoteRemovedEventDto?) {
    if (value_ == null) {
      // Only a non-null DTO can be written; nullSafe() is the route for nullable values.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("message_id")
    // A null message_id is passed through to the writer rather than being rejected.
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
