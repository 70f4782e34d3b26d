/*
 * Converts NotificationInvitedEventDto to and from JSON with Moshi, handing each field to a
 * per-type adapter that is fetched once from the Moshi instance at construction. Reading walks the
 * object and gathers the seven fields into nullable locals, so keys may come in any order. The DTO
 * is built only after the object closes, and every field is required. Writing always emits all
 * seven keys in one fixed order. One string adapter serves the four text fields.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class NotificationInvitedEventDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationInvitedEventDto>() {
  /**
   * The position of each name here is the index that selectName returns, and the when branches in
   * fromJson rely on it: "cid" is 2, so it lands in branch 2. If you add or reorder a key, change
   * the branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "user", "member")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
      moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "member")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("NotificationInvitedEventDto").append(')')
    }

  public override fun fromJson(reader: JsonReader): NotificationInvitedEventDto {
    var type: String? = null
    var created_at: Date? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var user: DownstreamUserDto? = null
    var member: DownstreamMemberDto? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. Unknown keys give -1,
      // and both their name and their value are skipped so that parsing can go on.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once with unexpectedNull. A key that is absent only
        // fails later, with missingProperty, so the two cases report different errors.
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

        6 -> member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
            "member", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws missingProperty. An object
    // that has no "member" key fails here, even when every other field parsed.
    return NotificationInvitedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        member = member ?: throw Util.missingProperty("member", "member", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationInvitedEventDto?): Unit {
    // A null value is rejected rather than written as JSON null. Callers that need to write nulls
    // must wrap this adapter with nullSafe().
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
    writer.name("member")
    downstreamMemberDtoAdapter.toJson(writer, value_.member)
    writer.endObject()
  }
}
