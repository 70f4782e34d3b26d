/*
 * Converts ChannelTruncatedEvent objects to and from JSON objects with snake_case keys, passing
 * each field to a Moshi adapter obtained once in the constructor. fromJson reads keys in any order
 * into local variables and tracks which defaultable fields appeared in a bit mask. When every
 * defaultable field was present it calls the Kotlin constructor directly. Otherwise it
 * reflectively calls the constructor that takes a default mask, so absent fields take their
 * declared defaults. toJson writes all fifteen keys in a fixed order.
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

class ChannelTruncatedEventJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelTruncatedEvent>() {
  /**
   * selectName returns the position of a key in this list, and fromJson's when-branches are keyed
   * by those positions, so reordering or inserting names here must be mirrored there and in the
   * mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "created_at",
      "channel",
      "custom",
      "type",
      "channel_id",
      "channel_member_count",
      "channel_message_count",
      "channel_type",
      "cid",
      "message_id",
      "received_at",
      "team",
      "channel_custom",
      "message",
      "user")

  /**
   * The third argument is the property name Moshi uses in its error messages; it does not change
   * how values are parsed.
   */
  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "createdAt")

  private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
      moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

  /**
   * Map values are declared as Any, so Moshi's standard object adapter decodes them into its usual
   * maps, lists, strings, doubles, booleans or null.
   */
  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "custom")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelId")

  /**
   * The boxed Integer class is used so that a JSON null can be read as a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelMemberCount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "receivedAt")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "channelCustom")

  private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
      moshi.adapter(MessageResponse::class.java, emptySet(), "message")

  private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
      moshi.adapter(UserResponseCommonFields::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<ChannelTruncatedEvent>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ChannelTruncatedEvent").append(')')
    }

  /**
   * Keys missing from the JSON leave their locals null. Keys not in options are skipped, and for
   * duplicate keys the last value wins.
   */
  override fun fromJson(reader: JsonReader): ChannelTruncatedEvent {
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
    // Starts with all bits set. Reading the field at options index i clears bit i for indices 2
    // through 14. Bits 0 and 1 are never cleared because createdAt and channel have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Required field: an explicit JSON null fails here with unexpectedNull, and an absent key
        // fails later with missingProperty.
        0 -> createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "created_at", reader)
        1 -> channel = channelResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "channel", "channel", reader)
        2 -> {
          // custom and type also reject an explicit null, but they have defaults, so omitting the
          // key is allowed.
          custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "custom", "custom", reader)
              mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
              mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // Nullable fields accept JSON null and still clear their bit, so an explicit null
          // overrides the field's default instead of falling back to it.
          channelId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          channelMemberCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          channelMessageCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          channelType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          cid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          messageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          receivedAt = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          team = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          message = nullableMessageResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffff8003 means bits 2 to 14 are all cleared while bits 0, 1 and 15 upward remain set, so
    // every defaultable key was seen. Because custom and type throw on null when read, a match
    // guarantees both are non-null, which the casts below rely on. Example: if only "team" is
    // absent, bit 11 stays set, mask0 becomes 0xffff8803, and parsing takes the reflective path.
    if (mask0 == 0xffff8003.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChannelTruncatedEvent(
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
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructorRef = this.constructorRef ?:
        ChannelTruncatedEvent::class.java.getDeclaredConstructor(
        ExactDate::class.java, ChannelResponse::class.java, Map::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            Date::class.java, String::class.java, Map::class.java, MessageResponse::class.java,
            UserResponseCommonFields::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each set bit in mask0 tells this constructor to ignore the passed argument and use that
    // parameter's default. Absent fields therefore pass null here without error. The trailing null
    // fills the default-constructor marker parameter.
    return localConstructorRef.newInstance(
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
      mask0,
      null
    )
  }

  /**
   * A null value is rejected; wrapping the adapter with nullSafe() makes it write a JSON null
   * instead.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelTruncatedEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even for null fields. Whether a null-valued key actually appears in the
    // output depends on the writer's serializeNulls setting.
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
