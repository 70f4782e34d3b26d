/*
 * Converts between a JSON object and NotificationChannelDeletedEventDto with Moshi. Six fields are
 * required and fail the read when absent or null, while the two counts and the grouped map may be
 * absent, and mask0 records which of those three were present. When all three were read, the DTO
 * is built with its normal constructor. Otherwise the Kotlin synthetic defaults constructor is
 * found by reflection, cached in constructorRef and called with the mask, so absent values take
 * their declared defaults. Writing emits all nine keys in a fixed order.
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

internal class NotificationChannelDeletedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationChannelDeletedEventDto>() {
  /**
   * The index in this list is what selectName returns, so positions 6, 7 and 8 line up with the
   * constructor parameter positions whose bits are cleared in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "cid",
      "channel_type", "channel_id", "channel", "total_unread_count", "unread_channels",
      "grouped_unread_channels")

  /**
   * One adapter serves type, cid, channel_type and channel_id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "created_at")

  private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> =
      moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "total_unread_count")

  /**
   * Values use the boxed Integer type so the map matches Map<String, Int> at runtime. An explicit
   * JSON null is accepted and stored as null.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "grouped_unread_channels")

  @Volatile
  private var constructorRef: Constructor<NotificationChannelDeletedEventDto>? = null

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("NotificationChannelDeletedEventDto")
      append(')')
    }

  override fun fromJson(reader: JsonReader): NotificationChannelDeletedEventDto {
    var type: String? = null
    var created_at: ExactDate? = null
    var cid: String? = null
    var channel_type: String? = null
    var channel_id: String? = null
    var channel: DownstreamChannelDto? = null
    // These starting values of 0 and null never reach the DTO as they are. Either the key was read
    // and overwrote them, or its mask bit stays set and the defaults constructor substitutes the
    // declared default.
    var total_unread_count: Int = 0
    var unread_channels: Int = 0
    var grouped_unread_channels: Map<String, Int>? = null

    // All bits start set. Bit n is cleared when the parameter at position n is read, so only bits
    // 6 (0x40), 7 (0x80) and 8 (0x100) ever change.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          //Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        1 -> {
          created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        2 -> {
          cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        }
        3 -> {
          channel_type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_type",
              "channel_type", reader)
        }
        4 -> {
          channel_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel_id",
              "channel_id", reader)
        }
        5 -> {
          channel = downstreamChannelDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel",
              reader)
        }
        6 -> {
          total_unread_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_unread_count",
              "total_unread_count", reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        7 -> {
          unread_channels = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread_channels",
              "unread_channels", reader)
          mask0 = mask0 and 0x00000080.inv()
        }
        8 -> {
          // A JSON null here still clears bit 8, so an explicit null replaces the declared default
          // with null.
          grouped_unread_channels = nullableMapOfStringIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // 0xfffffe3f is -1 with bits 6, 7 and 8 cleared (0x40 + 0x80 + 0x100 = 0x1c0), meaning all
    // three optional keys appeared. For example, a body carrying only total_unread_count leaves
    // mask0 at 0xffffffbf, so the reflective path runs.
    if (mask0 == 0xfffffe3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NotificationChannelDeletedEventDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type = channel_type ?: throw Util.missingProperty("channel_type", "channel_type",
            reader),
        channel_id = channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        total_unread_count = total_unread_count,
        unread_channels = unread_channels,
        grouped_unread_channels = grouped_unread_channels
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationChannelDeletedEventDto> =
          this.constructorRef ?: NotificationChannelDeletedEventDto::class.java.getDeclaredConstructor(String::class.java,
          ExactDate::class.java, String::class.java, String::class.java, String::class.java,
          DownstreamChannelDto::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Argument order must match the getDeclaredConstructor lookup above: the nine DTO values,
      // then mask0 as the defaults bitmask, then null in the DefaultConstructorMarker slot.
      // Required fields are still checked on this path, so a missing cid fails here too.
      return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        cid ?: throw Util.missingProperty("cid", "cid", reader),
        channel_type ?: throw Util.missingProperty("channel_type", "channel_type", reader),
        channel_id ?: throw Util.missingProperty("channel_id", "channel_id", reader),
        channel ?: throw Util.missingProperty("channel", "channel", reader),
        total_unread_count,
        unread_channels,
        grouped_unread_channels,
        mask0,
        null
      )
    }
  }

  /**
   * Writes the nine keys in a fixed order. The grouped map goes through the nullable adapter, so a
   * null map is passed to the writer as a JSON null instead of throwing.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationChannelDeletedEventDto?) {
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
    writer.name("total_unread_count")
    intAdapter.toJson(writer, value_.total_unread_count)
    writer.name("unread_channels")
    intAdapter.toJson(writer, value_.unread_channels)
    writer.name("grouped_unread_channels")
    nullableMapOfStringIntAdapter.toJson(writer, value_.grouped_unread_channels)
    writer.endObject()
  }
}
