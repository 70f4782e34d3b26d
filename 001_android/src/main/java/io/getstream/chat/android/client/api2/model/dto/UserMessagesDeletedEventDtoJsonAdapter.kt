/*
 * Converts a user-messages-deleted event between JSON and UserMessagesDeletedEventDto with Moshi,
 * delegating each field to a per-type adapter built once in the constructor. fromJson reads keys
 * in any order into locals, then builds the DTO after the object closes. type, created_at and user
 * are required, while cid, channel_type, channel_id and hard_delete may be null or absent. toJson
 * writes all seven keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

public class UserMessagesDeletedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserMessagesDeletedEventDto>() {
  /**
   * The order of these names fixes the indices 0 to 6 that selectName returns and fromJson matches
   * on, so reordering them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user",
      "cid", "channel_type", "channel_id", "hard_delete")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cid")

  /**
   * Uses the boxed Boolean type so the adapter can return null for hard_delete instead of failing
   * as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hard_delete")

  /**
   * The capacity of 49 is exactly 21 characters for the prefix, 27 for the class name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserMessagesDeletedEventDto").append(')')
      }

  public override fun fromJson(reader: JsonReader): UserMessagesDeletedEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var user: DownstreamUserDto? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var hard_delete: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, at the moment it is read. If a
        // key appears twice, the later value overwrites the earlier one.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "created_at", "created_at", reader)
        2 -> user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
            "user", reader)
        // For the optional fields, an explicit null and a missing key both leave the local as
        // null.
        3 -> cid = nullableStringAdapter.fromJson(reader)
        4 -> channel_type = nullableStringAdapter.fromJson(reader)
        5 -> channel_id = nullableStringAdapter.fromJson(reader)
        6 -> hard_delete = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared is only detected here, after the whole object has been
    // consumed.
    return UserMessagesDeletedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        cid = cid,
        channel_type = channel_type,
        channel_id = channel_id,
        hard_delete = hard_delete
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserMessagesDeletedEventDto?) {
    // Only the nullSafe wrapper can write a JSON null for the whole DTO.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    // Whether a null optional field still appears as a key depends on the writer's serializeNulls
    // setting.
    writer.name("cid")
    nullableStringAdapter.toJson(writer, value_.cid)
    writer.name("channel_type")
    nullableStringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    nullableStringAdapter.toJson(writer, value_.channel_id)
    writer.name("hard_delete")
    nullableBooleanAdapter.toJson(writer, value_.hard_delete)
    writer.endObject()
  }
}
