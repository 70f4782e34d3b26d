/*
 * Converts NotificationInvitedEvent to and from a JSON object using Moshi, with one delegate
 * adapter per field type taken from the Moshi instance at construction. fromJson matches each key
 * against the options table and fills one local per property. It also records in mask0 which
 * properties that have defaults appeared, and the mask then picks either the plain constructor or
 * a cached reflective defaults constructor. toJson writes the same fourteen keys in a fixed order,
 * handing each property to its delegate. created_at, channel and member must be present and
 * non-null; custom and type may be absent but not null; the rest may be absent or null.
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

class NotificationInvitedEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationInvitedEvent>() {
  /**
   * The index of each name here is the value selectName returns for it in fromJson, so this order
   * must match the when branches, and the mask bit a branch clears equals that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "channel", "custom",
      "member", "type", "channel_id", "channel_member_count", "channel_message_count",
      "channel_type", "cid", "received_at", "team", "channel_custom", "user")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(ExactDate::class.java,
      emptySet(), "createdAt")

  private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
      moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

  /**
   * Same Map<String, Any?> lookup as nullableMapOfStringNullableAnyAdapter; only the Kotlin
   * nullability differs, and fromJson enforces the non-null case with an explicit check.
   */
  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "custom")

  private val channelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse> =
      moshi.adapter(ChannelMemberResponse::class.java, emptySet(), "member")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "channelId")

  /**
   * Boxed Integer type, matching the nullable Int? properties; both channel counts share this
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "channelMemberCount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "receivedAt")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Any::class.java), emptySet(), "channelCustom")

  private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
      moshi.adapter(UserResponseCommonFields::class.java, emptySet(), "user")

  @Volatile
  private var constructorRef: Constructor<NotificationInvitedEvent>? = null

  /**
   * The capacity of 46 equals the output length: 21 characters for the prefix, 24 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("NotificationInvitedEvent").append(')') }

  @Suppress("UNCHECKED_CAST", "VariableInitializerIsRedundant")
  override fun fromJson(reader: JsonReader): NotificationInvitedEvent = reader.run {
    // Every bit starts set; each property with a default that is found clears the bit at its
    // constructor position, so a bit still set afterwards means that slot uses its default.
    var mask0 = -1
    // All locals start null, so for optional fields a missing key and a JSON null read the same,
    // while required fields are checked only after the loop.
    var createdAt: ExactDate? = null
    var channel: ChannelResponse? = null
    var custom: Map<String, Any?>? = null
    var member: ChannelMemberResponse? = null
    var type: String? = null
    var channelId: String? = null
    var channelMemberCount: Int? = null
    var channelMessageCount: Int? = null
    var channelType: String? = null
    var cid: String? = null
    var receivedAt: Date? = null
    var team: String? = null
    var channelCustom: Map<String, Any?>? = null
    var user: UserResponseCommonFields? = null

    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          // skipValue consumes the whole value, nested objects included, so the reader lands on
          // the next name.
          skipValue()
        }
        // createdAt, channel and member clear no mask bit because they have no default; their
        // absence is caught when the object is built.
        0 -> {
          // A null value for "created_at" is not allowed.
          createdAt =
              exactDateAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("createdAt", "created_at", this)
        }
        1 -> {
          // A null value for "channel" is not allowed.
          channel =
              channelResponseAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("channel", "channel", this)
        }
        2 -> {
          // A null value for "custom" is not allowed.
          custom =
              mapOfStringNullableAnyAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("custom", "custom", this)
          // Clears bit 2 (0x4), custom's constructor position, marking it as supplied.
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          // A null value for "member" is not allowed.
          member =
              channelMemberResponseAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("member", "member", this)
        }
        4 -> {
          // A null value for "type" is not allowed.
          type =
              stringAdapter.fromJson(this)
                  ?: throw Util.unexpectedNull("type", "type", this)
          // Clears bit 4 (0x10), type's position; position 3 belongs to member, which never
          // touches the mask.
          mask0 = mask0 and (0xffffffef).toInt()
        }
        5 -> {
          // A JSON null is stored as is and still clears bit 5, so an explicit null replaces the
          // default rather than falling back to it.
          channelId = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (0xffffffdf).toInt()
        }
        6 -> {
          channelMemberCount = nullableIntAdapter.fromJson(this)
          mask0 = mask0 and (0xffffffbf).toInt()
        }
        7 -> {
          channelMessageCount = nullableIntAdapter.fromJson(this)
          mask0 = mask0 and (0xffffff7f).toInt()
        }
        8 -> {
          channelType = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (0xfffffeff).toInt()
        }
        9 -> {
          cid = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (0xfffffdff).toInt()
        }
        10 -> {
          receivedAt = nullableDateAdapter.fromJson(this)
          mask0 = mask0 and (0xfffffbff).toInt()
        }
        11 -> {
          team = nullableStringAdapter.fromJson(this)
          mask0 = mask0 and (0xfffff7ff).toInt()
        }
        12 -> {
          channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(this)
          mask0 = mask0 and (0xffffefff).toInt()
        }
        13 -> {
          user = nullableUserResponseCommonFieldsAdapter.fromJson(this)
          mask0 = mask0 and (0xffffdfff).toInt()
        }
        else -> {
        }
      }
    }
    endObject()
    // 0xffffc00b leaves set only bits 0, 1, 3, 14 and 15, that is, the three required positions
    // plus unused high bits, so it matches only when all eleven keys with defaults appeared. For
    // example, JSON with just created_at, channel, member and custom gives 0xfffffffb and takes
    // the reflective path.
    if (mask0 == 0xffffc00b.toInt()) {
      // All parameters with defaults are provided, so we don't need to use the defaults constructor
      return NotificationInvitedEvent(
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", this),
          channel = channel ?: throw Util.missingProperty("channel", "channel", this),
          custom = custom as Map<String, Any?>,
          member = member ?: throw Util.missingProperty("member", "member", this),
          type = type as String,
          channelId = channelId,
          channelMemberCount = channelMemberCount,
          channelMessageCount = channelMessageCount,
          channelType = channelType,
          cid = cid,
          receivedAt = receivedAt,
          team = team,
          channelCustom = channelCustom,
          user = user
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationInvitedEvent> =
          this@NotificationInvitedEventJsonAdapter.constructorRef ?:
          NotificationInvitedEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
          ChannelResponse::class.java, Map::class.java, ChannelMemberResponse::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Date::class.java,
          String::class.java, Map::class.java, UserResponseCommonFields::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the looked-up constructor so later reads reuse it.
          this@NotificationInvitedEventJsonAdapter.constructorRef = it }
      // Arguments follow the parameter types of the lookup above. mask0 tells the constructor
      // which slots to replace with defaults, and the trailing null fills the marker slot.
      // Required fields are checked again here, so a missing one raises missingProperty with both
      // its Kotlin and JSON names.
      return localConstructor.newInstance(
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", this),
          channel ?: throw Util.missingProperty("channel", "channel", this),
          custom,
          member ?: throw Util.missingProperty("member", "member", this),
          type,
          channelId,
          channelMemberCount,
          channelMessageCount,
          channelType,
          cid,
          receivedAt,
          team,
          channelCustom,
          user,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NotificationInvitedEvent?) {
    // A null event is rejected outright; callers that need to write null wrap this adapter with
    // nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in the options order, optional ones included; a null optional is passed
    // to the writer, whose serializeNulls setting decides whether the pair appears in the output.
    writer.beginObject()
    writer.name("created_at")
    exactDateAdapter.toJson(writer, value_.createdAt)
    writer.name("channel")
    channelResponseAdapter.toJson(writer, value_.channel)
    writer.name("custom")
    mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
    writer.name("member")
    channelMemberResponseAdapter.toJson(writer, value_.member)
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
    writer.name("received_at")
    nullableDateAdapter.toJson(writer, value_.receivedAt)
    writer.name("team")
    nullableStringAdapter.toJson(writer, value_.team)
    writer.name("channel_custom")
    nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.channelCustom)
    writer.name("user")
    nullableUserResponseCommonFieldsAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
