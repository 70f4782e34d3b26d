/*
 * Converts NotificationChannelTruncatedEvent to and from JSON with Moshi, mapping snake_case keys
 * to the event's properties. fromJson matches each key against a fixed options table and decodes
 * the value with one of several delegate adapters, which are built once from the supplied Moshi
 * and shared between properties of the same type. While it reads, it clears bits in a mask for
 * each property that has a default value. If all of those properties appeared, it calls the normal
 * constructor. Otherwise it calls a default-argument constructor, found by reflection and cached,
 * so that absent properties take their declared defaults. toJson writes all eighteen keys in one
 * fixed order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.Date

class NotificationChannelTruncatedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationChannelTruncatedEvent>() {
  /**
   * The capacity of 55 only presizes the builder and has no effect on the returned text.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("NotificationChannelTruncatedEvent").append(')')
    }

  /**
   * The position of each name is the number that selectName returns, so this order must match the
   * when branches in fromJson and the mask bit that each branch clears (index 2 clears 0x4, index
   * 17 clears 0x20000).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "channel", "custom",
      "type", "channel_id", "channel_member_count", "channel_message_count", "channel_type",
      "cid", "message_id", "received_at", "team", "total_unread_count", "unread_channels",
      "unread_count", "channel_custom", "grouped_unread_channels", "message")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "createdAt")

  private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
      moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

  /**
   * This adapter and nullableMapOfStringNullableAnyAdapter have the same type, but fromJson
   * rejects a JSON null only for custom.
   */
  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelId")

  /**
   * javaObjectType requests boxed Integer, so a JSON null can decode to a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelMemberCount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "receivedAt")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "channelCustom")

  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "groupedUnreadChannels")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter(MessageResponse::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<NotificationChannelTruncatedEvent>? = null

  public override fun fromJson(reader: JsonReader): NotificationChannelTruncatedEvent {
    var createdAt: ExactDate? = null
    var channel: ChannelResponse? = null
    var custom: Map<String, Any?>? = null
    var type: String? = null
    var channelId: String? = null
    var channelMemberCount: Int? = null
    var channelMessageCount: Int? = null
    var channelType: String? = null
    var cid: String? = null
    var messageId: String? = null
    var receivedAt: Date? = null
    var team: String? = null
    var totalUnreadCount: Int? = null
    var unreadChannels: Int? = null
    var unreadCount: Int? = null
    var channelCustom: Map<String, Any?>? = null
    var groupedUnreadChannels: Map<String, Int>? = null
    var message: MessageResponse? = null
    // Starts with all bits set. Bit n stands for option index n, and each defaultable property
    // clears its bit when its key is read; bits 0 and 1 are never cleared because createdAt and
    // channel have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for this required property fails here, while a missing key fails
        // later in missingProperty when the event is constructed.
        0 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        1 -> channel = channelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        2 -> {
          custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("custom", "custom", reader)
          // Clearing the bit only after a non-null read means that a cleared bit for custom or
          // type guarantees a non-null value.
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // An explicit null still clears the bit, so the constructor receives null rather than
          // the property's default.
          channelId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          channelMemberCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          channelMessageCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          channelType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          cid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          receivedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          team = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          totalUnreadCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          unreadChannels = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          unreadCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          groupedUnreadChannels = nullableMapOfStringIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          message = nullableMessageResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        -1 -> {
          // Unknown keys are skipped without error. A repeated known key simply overwrites the
          // earlier value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was present, so the primary constructor can be used.
    if (mask0 == 0xfffc0003.toInt()) {
      // The casts on custom and type cannot fail on this path, because their bits were cleared
      // only after non-null reads.
      return NotificationChannelTruncatedEvent(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
        custom = custom as Map<String, Any?>,
        type = type as String,
        channelId = channelId,
        channelMemberCount = channelMemberCount,
        channelMessageCount = channelMessageCount,
        channelType = channelType,
        cid = cid,
        messageId = messageId,
        receivedAt = receivedAt,
        team = team,
        totalUnreadCount = totalUnreadCount,
        unreadChannels = unreadChannels,
        unreadCount = unreadCount,
        channelCustom = channelCustom,
        groupedUnreadChannels = groupedUnreadChannels,
        message = message
      )
    } else {
      // The parameter list must match the event's declared property order, followed by the Int
      // mask and the default-constructor marker. If a property is added or reordered, this lookup
      // throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<NotificationChannelTruncatedEvent>
          =
          this.constructorRef ?:
          NotificationChannelTruncatedEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
          ChannelResponse::class.java, Map::class.java, String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Date::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Map::class.java, Map::class.java, MessageResponse::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // In the mask, each set bit tells the default-argument constructor to ignore the passed
      // value for that position and use the declared default. The trailing null fills the marker
      // slot.
      return localConstructor.newInstance(
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          channel ?: throw Util.missingProperty("channel", "channel", reader),
          custom,
          type,
          channelId,
          channelMemberCount,
          channelMessageCount,
          channelType,
          cid,
          messageId,
          receivedAt,
          team,
          totalUnreadCount,
          unreadChannels,
          unreadCount,
          channelCustom,
          groupedUnreadChannels,
          message,
          mask0,
          null
          )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationChannelTruncatedEvent?) {
    if (value_ == null) {
      // Null events are refused here; wrapping the adapter with nullSafe handles them before this
      // point.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null pair actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.createdAt)
    writer.name("channel")
    channelResponseAdapter.toJson(writer, value_.channel)
    writer.name("custom")
    mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("channel_id")
    nullableStringAdapter.toJson(writer, value_.channelId)
    writer.name("channel_member_count")
    nullableIntAdapter.toJson(writer, value_.channelMemberCount)
    writer.name("channel_message_count")
    nullableIntAdapter.toJson(writer, value_.channelMessageCount)
    writer.name("channel_type")
    nullableStringAdapter.toJson(writer, value_.channelType)
    writer.name("cid")
    nullableStringAdapter.toJson(writer, value_.cid)
    writer.name("message_id")
    nullableStringAdapter.toJson(writer, value_.messageId)
    writer.name("received_at")
    nullableDateAdapter.toJson(writer, value_.receivedAt)
    writer.name("team")
    nullableStringAdapter.toJson(writer, value_.team)
    writer.name("total_unread_count")
    nullableIntAdapter.toJson(writer, value_.totalUnreadCount)
    writer.name("unread_channels")
    nullableIntAdapter.toJson(writer, value_.unreadChannels)
    writer.name("unread_count")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.name("channel_custom")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
    writer.name("grouped_unread_channels")
    nullableMapOfStringIntAdapter.toJson(writer, value_.groupedUnreadChannels)
    writer.name("message")
    nullableMessageResponseAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
