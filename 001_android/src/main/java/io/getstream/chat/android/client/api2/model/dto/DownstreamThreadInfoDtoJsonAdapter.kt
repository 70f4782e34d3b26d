/*
 * Converts the thread info DTO to and from JSON with Moshi, using delegate adapters obtained once
 * from the injected Moshi instance. On read, fromJson matches each key against options by index
 * and stores the decoded value in a local variable. Only after endObject does it build the DTO,
 * throwing when a required value is absent. On write, toJson emits every property in a fixed order
 * through the same delegates, so options and the when branches must stay in the same order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.models.ChannelResponse
import io.getstream.chat.android.network.models.ThreadParticipant
import java.util.Date

internal class `DownstreamThreadInfoDtoJsonAdapter`(
  moshi: Moshi,
) : JsonAdapter<DownstreamThreadInfoDto>() {
  /**
   * The capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DownstreamThreadInfoDto").append(')')
  }

  /**
   * selectName returns the position of a matched key in this list, so index 0 is channel_cid and
   * 15 is extraData; inserting or reordering a key shifts every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "channel_cid",
      "channel",
      "parent_message_id",
      "parent_message",
      "created_by_user_id",
      "created_by",
      "reply_count",
      "participant_count",
      "active_participant_count",
      "thread_participants",
      "last_message_at",
      "created_at",
      "updated_at",
      "deleted_at",
      "title",
      "extraData",
      )

  /**
   * One String adapter serves channel_cid, parent_message_id, created_by_user_id and title, and
   * the null check for all four is done in fromJson rather than by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "channel_cid",
      )

  private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
      moshi.adapter(
      ChannelResponse::class.java,
      emptySet(),
      "channel",
      )

  private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> =
      moshi.adapter(
      DownstreamMessageDto::class.java,
      emptySet(),
      "parent_message",
      )

  private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
      moshi.adapter(
      DownstreamUserDto::class.java,
      emptySet(),
      "created_by",
      )

  /**
   * javaObjectType asks for the boxed Integer type, so a JSON null decodes to null instead of
   * failing as a primitive int would; the three counts share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "reply_count",
      )

  private val nullableListOfThreadParticipantAdapter:
      JsonAdapter<List<ThreadParticipant>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, ThreadParticipant::class.java),
      emptySet(),
      "thread_participants",
      )

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
      Date::class.java,
      emptySet(),
      "last_message_at",
      )

  /**
   * Built from the same Date type as nullableDateAdapter; only the declared Kotlin type differs,
   * and created_at and updated_at stay non-null through the explicit checks in fromJson.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
      Date::class.java,
      emptySet(),
      "created_at",
      )

  /**
   * Values in extraData go through Moshi's general object handling, so nested objects become maps
   * and JSON numbers become Double.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(),
      "extraData",
      )

  public override fun fromJson(reader: JsonReader): DownstreamThreadInfoDto {
    // Every property starts as null so that after the loop null means the key was never seen; a
    // key that appears twice keeps its last value.
    var channel_cid: String? = null
    var channel: ChannelResponse? = null
    var parent_message_id: String? = null
    var parent_message: DownstreamMessageDto? = null
    var created_by_user_id: String? = null
    var created_by: DownstreamUserDto? = null
    var reply_count: Int? = null
    var participant_count: Int? = null
    var active_participant_count: Int? = null
    var thread_participants: List<ThreadParticipant>? = null
    var last_message_at: Date? = null
    var created_at: Date? = null
    var updated_at: Date? = null
    var deleted_at: Date? = null
    var title: String? = null
    var extraData: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside options yield -1, which skips both the name and its value so unknown fields
      // do not fail the read.
      when (reader.selectName(options)) {
        // Required keys reject an explicit JSON null at once with unexpectedNull, while an absent
        // key is reported later as missingProperty.
        0 -> channel_cid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("channel_cid",
            "channel_cid",
            reader)

        1 -> channel = nullableChannelResponseAdapter.fromJson(reader)

        2 -> parent_message_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("parent_message_id",
            "parent_message_id",
            reader)

        3 -> parent_message = nullableDownstreamMessageDtoAdapter.fromJson(reader)

        4 -> created_by_user_id = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("created_by_user_id",
            "created_by_user_id",
            reader)

        5 -> created_by = nullableDownstreamUserDtoAdapter.fromJson(reader)

        6 -> reply_count = nullableIntAdapter.fromJson(reader)

        7 -> participant_count = nullableIntAdapter.fromJson(reader)

        8 -> active_participant_count = nullableIntAdapter.fromJson(reader)

        9 -> thread_participants = nullableListOfThreadParticipantAdapter.fromJson(reader)

        10 -> last_message_at = nullableDateAdapter.fromJson(reader)

        11 -> created_at = dateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("created_at",
            "created_at",
            reader)

        12 -> updated_at = dateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updated_at",
            "updated_at",
            reader)

        13 -> deleted_at = nullableDateAdapter.fromJson(reader)

        14 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title",
            "title",
            reader)

        // A payload with no extraData key fails in the constructor call below, so senders must
        // include at least an empty object.
        15 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extraData",
            "extraData",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The DTO is built only after the whole object is consumed, because keys may arrive in any
    // order.
    reader.endObject()
    // Optional properties pass through as read; for the seven required ones a null here means the
    // key never appeared, which throws with the JSON name in the message.
    return DownstreamThreadInfoDto(
        channel_cid = channel_cid ?: throw Util.missingProperty("channel_cid", "channel_cid",
        reader),
        channel = channel,
        parent_message_id = parent_message_id ?: throw
            Util.missingProperty("parent_message_id", "parent_message_id", reader),
        parent_message = parent_message,
        created_by_user_id = created_by_user_id ?: throw
            Util.missingProperty("created_by_user_id", "created_by_user_id", reader),
        created_by = created_by,
        reply_count = reply_count,
        participant_count = participant_count,
        active_participant_count = active_participant_count,
        thread_participants = thread_participants,
        last_message_at = last_message_at,
        created_at = created_at ?: throw Util.missingProperty("created_at",
            "created_at", reader),
        updated_at = updated_at ?: throw Util.missingProperty("updated_at",
            "updated_at", reader),
        deleted_at = deleted_at,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
    )
  }

  /**
   * A null DTO is rejected because this adapter does not write JSON null itself; wrapping it with
   * nullSafe() adds that handling.
   */
  public override fun toJson(writer: JsonWriter, value_: DownstreamThreadInfoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, each through the adapter that reads it;
    // nullable properties are handed as they are to their nullable adapters.
    writer.beginObject()
    writer.name("channel_cid")
    stringAdapter.toJson(writer, value_.channel_cid)
    writer.name("channel")
    nullableChannelResponseAdapter.toJson(writer, value_.channel)
    writer.name("parent_message_id")
    stringAdapter.toJson(writer, value_.parent_message_id)
    writer.name("parent_message")
    nullableDownstreamMessageDtoAdapter.toJson(writer, value_.parent_message)
    writer.name("created_by_user_id")
    stringAdapter.toJson(writer, value_.created_by_user_id)
    writer.name("created_by")
    nullableDownstreamUserDtoAdapter.toJson(writer, value_.created_by)
    writer.name("reply_count")
    nullableIntAdapter.toJson(writer, value_.reply_count)
    writer.name("participant_count")
    nullableIntAdapter.toJson(writer, value_.participant_count)
    writer.name("active_participant_count")
    nullableIntAdapter.toJson(writer, value_.active_participant_count)
    writer.name("thread_participants")
    nullableListOfThreadParticipantAdapter.toJson(writer, value_.thread_participants)
    writer.name("last_message_at")
    nullableDateAdapter.toJson(writer, value_.last_message_at)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updated_at)
    writer.name("deleted_at")
    nullableDateAdapter.toJson(writer, value_.deleted_at)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("extraData")
    mapOfStringAnyAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }
}
