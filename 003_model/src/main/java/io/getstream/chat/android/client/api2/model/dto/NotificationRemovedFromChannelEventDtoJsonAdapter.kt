/*
 * Converts JSON objects to and from NotificationRemovedFromChannelEventDto with Moshi. The
 * constructor takes one delegate adapter per field type from the given Moshi instance. fromJson
 * matches each key against a fixed options table and stores its value in a nullable local. Only
 * after the object closes does it check that every required field was seen and build the DTO.
 * toJson writes all eight keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class NotificationRemovedFromChannelEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationRemovedFromChannelEventDto>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering these strings means renumbering the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("type", "created_at", "user", "cid", "channel_type", "channel_id",
      "channel", "member")

  /**
   * This one String adapter is shared by type, cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  /**
   * This is the only delegate typed as nullable, because user is the one field fromJson accepts as
   * JSON null without throwing.
   */
  private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
      moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

  private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
      moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("NotificationRemovedFromChannelEventDto").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationRemovedFromChannelEventDto {
      var type: String? = null
      var created_at: ExactDate? = null
      var user: DownstreamUserDto? = null
      var cid: String? = null
      var channel_type: String? = null
      var channel_id: String? = null
      var channel: DownstreamChannelDto? = null
      var member: DownstreamMemberDto? = null
      reader.beginObject()
      while (reader.hasNext()) {
        // If a key appears twice, the last value wins, because each branch simply overwrites its
        // local.
        when (reader.selectName(options)) {
          // A key that is present with a JSON null value fails here with unexpectedNull, while a
          // key that is absent fails later with missingProperty.
          0 -> type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
          1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
          // There is no null check, so an explicit null and a missing user key both leave user
          // null.
          2 -> user = nullableDownstreamUserDtoAdapter.fromJson(reader)
          3 -> cid = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cid", "cid", reader)
          4 -> channel_type = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channel_type", "channel_type", reader)
          5 -> channel_id = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("channel_id", "channel_id", reader)
          6 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
          7 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member", "member", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Any required local still null here was never present in the object. For example, input
      // lacking member is read to its end and then throws missingProperty for member.
      return NotificationRemovedFromChannelEventDto(
          type = type ?: throw Util.missingProperty("type", "type", reader),
          created_at = created_at ?: throw Util.missingProperty("created_at", "created_at",
              reader),
          user = user,
          cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
          channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
              reader),
          channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
          channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
          member = member ?: throw Util.missingProperty("member", "member", reader)
      )
  }

  public override fun toJson(writer: JsonWriter,
      value_: NotificationRemovedFromChannelEventDto?): Unit {
      // A null DTO is rejected rather than written as JSON null.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("type")
      stringAdapter.toJson(writer, value_.type)
      writer.name("created_at")
      exactDateAdapter.toJson(writer, value_.created_at)
      // The user key is always named, and its value goes through the nullable delegate even when
      // user is null.
      writer.name("user")
      nullableDownstreamUserDtoAdapter.toJson(writer, value_.user)
      writer.name("cid")
      stringAdapter.toJson(writer, value_.cid)
      writer.name("channel_type")
      stringAdapter.toJson(writer, value_.channel_type)
      writer.name("channel_id")
      stringAdapter.toJson(writer, value_.channel_id)
      writer.name("channel")
      downstreamChannelDtoAdapter.toJson(writer, value_.channel)
      writer.name("member")
      downstreamMemberDtoAdapter.toJson(writer, value_.member)
      writer.endObject()
  }
}
