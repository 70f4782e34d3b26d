/*
 * Converts between JSON objects and ChannelUpdatedEvent with Moshi, mapping snake_case keys to
 * constructor parameters. Reading walks the object once and sends each key, by its position in the
 * options table, to a child adapter for that property's type, while a bitmask records which
 * parameters with defaults were seen. Required created_at and channel must appear non-null. When
 * every other key also appeared, the primary constructor is called; otherwise a reflected
 * default-argument constructor is looked up once, cached and given the mask. Writing emits every
 * property in a fixed order through the same child adapters.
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
import java.util.Date

internal class ChannelUpdatedEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChannelUpdatedEvent>() {
  /**
   * selectName returns indexes in this order, so the when branches in fromJson depend on it;
   * inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "channel", "custom",
      "type", "channel_id", "channel_member_count", "channel_message_count", "channel_type", "cid",
      "message_id", "received_at", "team", "channel_custom", "message", "user")

  private val exactDateAdapter: JsonAdapter<ExactDate> =
      moshi.adapter(ExactDate::class.java, kotlin.collections.emptySet(), "createdAt")

  private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
      moshi.adapter(ChannelResponse::class.java, kotlin.collections.emptySet(), "channel")

  /**
   * Built from the same Map type as the nullable variant below; custom is kept non-null only by
   * the throw in fromJson.
   */
  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      kotlin.collections.emptySet(), "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "channelId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      kotlin.collections.emptySet(), "channelMemberCount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
      kotlin.collections.emptySet(), "receivedAt")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      kotlin.collections.emptySet(), "channelCustom")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter(MessageResponse::class.java, kotlin.collections.emptySet(), "message")

  private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
      moshi.adapter(UserResponseCommonFields::class.java, kotlin.collections.emptySet(), "user")

  /**
   * Caches the reflected default-argument constructor. Volatile makes a value stored by one thread
   * visible to others, and concurrent first calls may each look it up and store their own result.
   */
  @Volatile
  private var constructorRef: Constructor<ChannelUpdatedEvent>? = null

  /**
   * Capacity 41 is the exact length of the produced text: 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(")
      .append("ChannelUpdatedEvent").append(')') }

  override fun fromJson(reader: JsonReader): ChannelUpdatedEvent {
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
    var channelCustom: Map<String, Any?>? = null
    var message: MessageResponse? = null
    var user: UserResponseCommonFields? = null
    // Starts with all bits set, and bit n is cleared when parameter n is read, so set bits mark
    // parameters left to their defaults. Bits 0 and 1 (createdAt, channel) are never cleared
    // because those parameters have no default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-null property fails here, while an absent key is caught
        // only after the loop.
        0 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        1 -> channel = channelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel",
            "channel", reader)
        2 -> {
          custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom",
              "custom", reader)
          mask = mask and (4.inv())
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and (8.inv())
        }
        4 -> {
          // For nullable properties an explicit null still clears the bit, so {"channel_id": null}
          // yields null rather than the default, whereas a missing key keeps the default.
          channelId = nullableStringAdapter.fromJson(reader)
          mask = mask and (16.inv())
        }
        5 -> {
          channelMemberCount = nullableIntAdapter.fromJson(reader)
          mask = mask and (32.inv())
        }
        6 -> {
          channelMessageCount = nullableIntAdapter.fromJson(reader)
          mask = mask and (64.inv())
        }
        7 -> {
          channelType = nullableStringAdapter.fromJson(reader)
          mask = mask and (128.inv())
        }
        8 -> {
          cid = nullableStringAdapter.fromJson(reader)
          mask = mask and (256.inv())
        }
        9 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          mask = mask and (512.inv())
        }
        10 -> {
          receivedAt = nullableDateAdapter.fromJson(reader)
          mask = mask and (1024.inv())
        }
        11 -> {
          team = nullableStringAdapter.fromJson(reader)
          mask = mask and (2048.inv())
        }
        12 -> {
          channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask = mask and (4096.inv())
        }
        13 -> {
          message = nullableMessageResponseAdapter.fromJson(reader)
          mask = mask and (8192.inv())
        }
        14 -> {
          user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
          mask = mask and (16384.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32765 is -1 with bits 2 through 14 cleared (-1 - 32764), meaning every defaulted key was
    // present, so the primary constructor can be called without reflection. The casts on custom
    // and type hold because their bits are cleared only after non-null values are assigned.
    if (mask == -32765) {
      return ChannelUpdatedEvent(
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
        channelCustom = channelCustom,
        message = message,
        user = user
      )
    }
    // Looks up the constructor Kotlin provides for default arguments: the 15 properties in
    // declaration order, then the int mask, then a marker parameter that is passed as null below.
    val localConstructor: Constructor<ChannelUpdatedEvent> = this.constructorRef ?:
        ChannelUpdatedEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
        ChannelResponse::class.java, Map::class.java, String::class.java, String::class.java,
        Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, Date::class.java, String::class.java, Map::class.java,
        MessageResponse::class.java, UserResponseCommonFields::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    // A missing createdAt or channel still throws before the call. For other absent keys the null
    // placeholders are ignored, because their set mask bits make the constructor substitute
    // defaults. Example: JSON lacking only team leaves bit 11 set, so mask = -32765 + 2048 =
    // -30717.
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
        channelCustom,
        message,
        user,
        mask,
        null
    )
  }

  /**
   * A null value is rejected and must be handled by wrapping with nullSafe(). Every property is
   * written in options order, and whether null-valued entries appear in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelUpdatedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    writer.name("channel_custom")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
    writer.name("message")
    nullableMessageResponseAdapter.toJson(writer, value_.message)
    writer.name("user")
    nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
