/*
 * Converts the new-message notification event to and from a JSON object with Moshi, passing each
 * field to a child adapter taken from the Moshi instance. Reading rejects nulls and absent values
 * for the seven required fields. It also keeps a bit mask of which of the three count and grouping
 * fields appeared. When all three appeared the constructor is called directly; otherwise a
 * default-argument constructor, found by reflection, fills in the missing ones. Writing emits all
 * ten fields in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

import java.lang.reflect.Constructor

public class NotificationMessageNewEventDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationMessageNewEventDto>() {
  /**
   * selectName returns a name's position in this list, and fromJson uses those positions as its
   * when cases, so reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "channel", "message", "total_unread_count", "unread_channels",
      "grouped_unread_channels")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
      moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

  private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> =
      moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "total_unread_count")

  /**
   * Unlike the other adapters, this one's result is used as is, so a JSON null is accepted for
   * grouped_unread_channels.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "grouped_unread_channels")

  @Volatile
  private var constructorRef: Constructor<NotificationMessageNewEventDto>? = null

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NotificationMessageNewEventDto").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationMessageNewEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var channel: DownstreamChannelDto? = null
    var message: DownstreamMessageDto? = null
    var total_unread_count: Int = 0
    var unread_channels: Int = 0
    var grouped_unread_channels: Map<String, Int>? = null
    // All bits start set; bits 7, 8 and 9 match the constructor positions of total_unread_count,
    // unread_channels and grouped_unread_channels and are cleared as each is read. Any bit still
    // set selects that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A -1 means the key is not in options, so both the name and its value are skipped and extra
      // fields do not break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field throws here, naming the field, before the
        // missing-property checks run.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
            "created_at", reader)
        2 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        3 -> channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
            "channel_type", reader)
        4 -> channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
            "channel_id", reader)
        5 -> channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        6 -> message = downstreamMessageDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        7 -> {
          total_unread_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_unread_count",
              "total_unread_count", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          unread_channels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread_channels",
              "unread_channels", reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        9 -> {
          // An explicit null still clears bit 9, so the result keeps null rather than the declared
          // default.
          grouped_unread_channels = nullableMapOfStringIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000200.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: if only total_unread_count is present, mask0 is ~0x80, so bits 0x100 and 0x200 are
    // still set; that differs from ~0x380, so the else branch supplies defaults for the other two
    // fields.
    if (mask0 == 0x00000380.inv()) {
      return NotificationMessageNewEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        total_unread_count = total_unread_count,
        unread_channels = unread_channels,
        grouped_unread_channels = grouped_unread_channels
      )
    } else {
      // The parameter types are the ten properties plus the Int mask and DefaultConstructorMarker
      // that Kotlin adds for default arguments; they must track the data class or
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<NotificationMessageNewEventDto> = this.constructorRef ?:
          NotificationMessageNewEventDto::class.java.getDeclaredConstructor(String::class.java,
          ExactDate::class.java, String::class.java, String::class.java, String::class.java,
          DownstreamChannelDto::class.java, DownstreamMessageDto::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Map::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The placeholder zeros for absent counts are passed, but the set mask bits make the
      // constructor use defaults instead; the final null fills the marker slot.
      return localConstructor.newInstance(
          type ?: throw Util.missingProperty("type", "type", reader),
          created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
          cid ?: throw Util.missingProperty("cid", "cid", reader),
          channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
          channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
          channel ?: throw Util.missingProperty("channel", "channel", reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          total_unread_count,
          unread_channels,
          grouped_unread_channels,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is refused because this adapter always writes an object; wrapping it with
   * nullSafe is what allows nulls.
   */
  public override fun toJson(writer: JsonWriter, value_: NotificationMessageNewEventDto?) {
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
    writer.name("channel")
    downstreamChannelDtoAdapter.toJson(writer, value_.channel)
    writer.name("message")
    downstreamMessageDtoAdapter.toJson(writer, value_.message)
    writer.name("total_unread_count")
    intAdapter.toJson(writer, value_.total_unread_count)
    writer.name("unread_channels")
    intAdapter.toJson(writer, value_.unread_channels)
    writer.name("grouped_unread_channels")
    nullableMapOfStringIntAdapter.toJson(writer, value_.grouped_unread_channels)
    writer.endObject()
  }
}
