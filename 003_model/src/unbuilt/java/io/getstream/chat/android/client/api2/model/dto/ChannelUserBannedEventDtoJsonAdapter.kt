/*
 * Converts ChannelUserBannedEventDto to and from a JSON object with Moshi. Reading walks the
 * object's names and uses the options table to map each name to a slot. Sub-adapters built once
 * from the Moshi instance fill local variables, and the DTO is built only after endObject, so key
 * order in the input does not matter. Writing emits all eight keys in one fixed order. Six fields
 * are required, while expiration and shadow may be absent or null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date

public class ChannelUserBannedEventDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelUserBannedEventDto>() {
  /**
   * The index of each name is the branch number matched in fromJson, so reordering or inserting a
   * name means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "user", "expiration", "shadow")

  /**
   * One String adapter is shared by type, cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "expiration")

  /**
   * The boxed java.lang.Boolean class is requested so the adapter can yield null for shadow.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(java.lang.Boolean::class.java, emptySet(), "shadow")

  /**
   * Capacity 47 is the exact length of the result: 21 characters for the prefix, 25 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ChannelUserBannedEventDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): ChannelUserBannedEventDto {
    // A null slot marks a field as not yet seen; a key that repeats simply overwrites the earlier
    // value.
    var type: String? = null
    var created_at: ExactDate? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var user: DownstreamUserDto? = null
    var expiration: Date? = null
    var shadow: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name absent from options gives -1, and both the name and its value are skipped so
          // the reader stays aligned on the next entry.
          reader.skipName()
          reader.skipValue()
        }
        // A required key present with an explicit JSON null fails here, before the object is
        // finished.
        0 -> type =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> created_at =
            exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
                "created_at", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        3 -> channel_type =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
                "channel_type", reader)
        4 -> channel_id =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
                "channel_id", reader)
        5 -> user =
            downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
                reader)
        // Nullable fields accept null without error, whether the value is null or the key never
        // appears.
        6 -> expiration = nullableDateAdapter.fromJson(reader)
        7 -> shadow = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Missing required keys are detected only now, checked in argument order, so on an empty
    // object the check for type throws first.
    return ChannelUserBannedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        expiration = expiration,
        shadow = shadow
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ChannelUserBannedEventDto?): Unit {
    // A null DTO cannot be written as an object, so this throws instead of emitting a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.created_at)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("channel_type")
    stringAdapter.toJson(writer, value_.channel_type)
    writer.name("channel_id")
    stringAdapter.toJson(writer, value_.channel_id)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    // For a null expiration or shadow, the nested adapter emits a null value, and the writer's
    // serializeNulls setting decides whether the key stays in the output.
    writer.name("expiration")
    nullableDateAdapter.toJson(writer, value_.expiration)
    writer.name("shadow")
    nullableBooleanAdapter.toJson(writer, value_.shadow)
    writer.endObject()
  }
}
