/*
 * Converts the chat event MemberAddedEvent between JSON and its Kotlin object using Moshi.
 * fromJson matches each object key against a fixed name list and hands the value to a child
 * adapter. Those child adapters are built once from the supplied Moshi instance. While reading, a
 * bit mask records which properties that have defaults were seen; fromJson then calls the primary
 * constructor directly or uses a cached reflective defaults constructor. toJson writes all
 * fourteen properties in a fixed order through the same child adapters. The cached constructor is
 * the only state that changes after the adapter is built.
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

class MemberAddedEventJsonAdapter(moshi: Moshi) : JsonAdapter<MemberAddedEvent>() {
  /**
   * The capacity 38 is the exact length of the resulting text, so the builder never grows.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MemberAddedEvent").append(')')
  }

  /**
   * The position of each name here is the index selectName returns, and the branches in fromJson
   * are keyed to these indices, so reordering this list would route values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "channel",
      "custom", "member", "type", "channel_id", "channel_member_count",
      "channel_message_count", "channel_type", "cid", "received_at", "team", "channel_custom",
      "user")

  private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter<ExactDate>(ExactDate::class.java,
      emptySet(), "createdAt")

  private val nullableChannelResponseAdapter: JsonAdapter<ChannelResponse?> =
      moshi.adapter<ChannelResponse?>(ChannelResponse::class.java, emptySet(), "channel")

  /**
   * The map adapters for custom and channelCustom are built from the same parameterized type; only
   * the declared nullability differs.
   */
  private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
      moshi.adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "custom")

  private val channelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse> =
      moshi.adapter<ChannelMemberResponse>(ChannelMemberResponse::class.java, emptySet(), "member")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "channelId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "channelMemberCount")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "receivedAt")

  private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter<Map<String, Any?>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "channelCustom")

  private val nullableUserResponseCommonFieldsAdapter: JsonAdapter<UserResponseCommonFields?> =
      moshi.adapter<UserResponseCommonFields?>(UserResponseCommonFields::class.java, emptySet(),
      "user")

  /**
   * Holds the defaults constructor once reflection has found it. Volatile makes a reference stored
   * by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<MemberAddedEvent>? = null

  public override fun fromJson(reader: JsonReader): MemberAddedEvent {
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
    // Every bit starts set. Bit i belongs to option index i and is cleared when that key is read.
    // Bits 0 and 3 are never cleared, because createdAt and member are required and have no
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, nested objects or arrays included, so reading resumes at
          // the next key.
          reader.skipValue()
        }

        0 -> {
          // A JSON null fails here at once, while a key that is absent fails later, at
          // construction, through missingProperty.
          createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }

        1 -> {
          channel = nullableChannelResponseAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 1).inv()
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          // Unlike channel, a null here throws, so a cleared bit 2 guarantees custom is non-null.
          custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("custom", "custom", reader)
          // $mask = $mask and (1 shl 2).inv()
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          member = channelMemberResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member",
              "member", reader)
        }

        4 -> {
          // The non-null string adapter throws on JSON null, so a cleared bit 4 guarantees type
          // holds a value.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          // $mask = $mask and (1 shl 4).inv()
          mask0 = mask0 and 16.inv()
        }

        5 -> {
          channelId = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 32.inv()
        }

        6 -> {
          channelMemberCount = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()
          mask0 = mask0 and 64.inv()
        }

        7 -> {
          // channelMessageCount shares nullableIntAdapter with channelMemberCount; only the bit it
          // clears differs.
          channelMessageCount = nullableIntAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 7).inv()
          mask0 = mask0 and 128.inv()
        }

        8 -> {
          channelType = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 8).inv()
          mask0 = mask0 and 256.inv()
        }

        9 -> {
          cid = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 9).inv()
          mask0 = mask0 and 512.inv()
        }

        10 -> {
          receivedAt = nullableDateAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 10).inv()
          mask0 = mask0 and 1024.inv()
        }

        11 -> {
          team = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 11).inv()
          mask0 = mask0 and 2048.inv()
        }

        12 -> {
          channelCustom = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 12).inv()
          mask0 = mask0 and 4096.inv()
        }

        13 -> {
          user = nullableUserResponseCommonFieldsAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 13).inv()
          mask0 = mask0 and 8192.inv()
        }
      }
    }
    reader.endObject()
    // -16375 is -1 with bits 1, 2 and 4 through 13 cleared (their values sum to 16374). Equality
    // means every key with a default was present, so the primary constructor can be called with no
    // defaults. In that case custom!! and type!! cannot fail.
    if (mask0 == -16375) {
      return MemberAddedEvent(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        channel = channel,
        custom = custom!!,
        member = member ?: throw Util.missingProperty("member", "member", reader),
        type = type!!,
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
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The lookup asks for the fourteen property types followed by an int mask and Kotlin's
        // DefaultConstructorMarker, the signature of the synthetic constructor Kotlin generates
        // for default arguments.
        localConstructor =
            MemberAddedEvent::class.java.getDeclaredConstructor(ExactDate::class.java,
            ChannelResponse::class.java, Map::class.java, ChannelMemberResponse::class.java,
            String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, String::class.java, Date::class.java,
            String::class.java, Map::class.java, UserResponseCommonFields::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Only the first call that takes this path pays for the reflective lookup. Later calls
        // reuse the stored constructor.
        this.constructorRef = localConstructor
      }
      // For each parameter whose mask bit is still set, Kotlin's defaults constructor substitutes
      // the declared default. For example, JSON missing only "team" leaves bit 11 set, so mask0 =
      // -16375 + 2048 = -14327; team gets its default and the other properties keep their parsed
      // values. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          channel,
          custom,
          member ?: throw Util.missingProperty("member", "member", reader), type, channelId,
          channelMemberCount, channelMessageCount, channelType, cid, receivedAt, team,
          channelCustom, user, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MemberAddedEvent?) {
    // A null event throws here rather than being written as JSON null; callers that need nulls
    // must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options list, and every key is written on each call.
    // Nullable properties pass through nullable adapters, so whether a null value appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("created_at")
    // createdAt and member use non-null adapters, matching fromJson, which requires both keys.
    exactDateAdapter.toJson(writer, value_.createdAt)
    writer.name("channel")
    nullableChannelResponseAdapter.toJson(writer, value_.channel)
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
