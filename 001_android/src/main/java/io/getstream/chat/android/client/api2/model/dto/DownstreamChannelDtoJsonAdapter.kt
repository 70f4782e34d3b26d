/*
 * Maps a channel JSON object to and from DownstreamChannelDto through Moshi's streaming reader and
 * writer. The Moshi-backed adapter fields are resolved once per adapter instance and reused by
 * both directions. Reading collects each known key into a local, tracks in a bitmask which
 * parameters that have defaults were present, and then builds the object through the plain
 * constructor or through Kotlin's defaults constructor found by reflection. Writing emits the same
 * 29 keys in a fixed order. Any later change to the DTO's constructor must keep the option
 * indexes, the mask bits and the reflective parameter list in step.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.models.ChannelConfigWithInfo
import io.getstream.chat.android.network.models.ChannelMemberResponse
import io.getstream.chat.android.network.models.ReadStateResponse
import io.getstream.chat.android.network.models.UserResponse
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds one child adapter per distinct property type; the Moshi instance is only used while these
 * fields are initialised.
 */
public class DownstreamChannelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DownstreamChannelDto>() {
  /**
   * The position of each key here is the index that selectName returns in fromJson, and the bit
   * number used in the defaults mask, so inserting or reordering a key shifts every branch and
   * every mask constant after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "id", "type", "name",
      "image", "watcher_count", "filter_tags", "frozen", "last_message_at", "created_at", "deleted_at",
      "updated_at", "truncated_at", "disabled", "blocked", "member_count", "messages", "members",
      "watchers", "read", "config", "created_by", "team", "cooldown", "pinned_messages",
      "own_capabilities", "membership", "message_count", "extraData")

  /**
   * The third argument is the property name Moshi attaches to errors from this adapter; the
   * adapter itself is reused for id, type and team.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "watcher_count")

  /**
   * This nullable list adapter serves filter_tags, while own_capabilities uses the non-null
   * variant below, so only the first accepts a JSON null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "filter_tags")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "frozen")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "last_message_at")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blocked")

  private val listOfDownstreamMessageDtoAdapter: JsonAdapter<List<DownstreamMessageDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamMessageDto::class.java),
      emptySet(), "messages")

  private val listOfChannelMemberResponseAdapter: JsonAdapter<List<ChannelMemberResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChannelMemberResponse::class.java),
      emptySet(), "members")

  private val listOfUserResponseAdapter: JsonAdapter<List<UserResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserResponse::class.java),
      emptySet(), "watchers")

  private val listOfReadStateResponseAdapter: JsonAdapter<List<ReadStateResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReadStateResponse::class.java),
      emptySet(), "read")

  private val nullableChannelConfigWithInfoAdapter: JsonAdapter<ChannelConfigWithInfo?> =
      moshi.adapter(ChannelConfigWithInfo::class.java, emptySet(), "config")

  private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
      moshi.adapter(UserResponse::class.java, emptySet(), "created_by")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "own_capabilities")

  private val nullableChannelMemberResponseAdapter: JsonAdapter<ChannelMemberResponse?> =
      moshi.adapter(ChannelMemberResponse::class.java, emptySet(), "membership")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "message_count")

  /**
   * Decodes the extraData object with values typed as Any, so nested numbers, lists and objects
   * come back as whatever Moshi's built-in object adapter produces.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extraData")

  /**
   * Caches the reflective defaults constructor; concurrent first reads may each look it up, and
   * because both look up the same constructor it does not matter which store is kept.
   */
  @Volatile
  private var constructorRef: Constructor<DownstreamChannelDto>? = null

  /**
   * The builder is given an initial capacity of 42 characters for the fixed adapter label.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DownstreamChannelDto").append(')') }

  /**
   * Reads exactly one JSON object; keys can arrive in any order, and a repeated key overwrites the
   * earlier value while its mask bit stays cleared.
   */
  public override fun fromJson(reader: JsonReader): DownstreamChannelDto {
    var cid: String? = null
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var image: String? = null
    // Non-null Int and Boolean locals start at 0 or false only to have a value to pass; when their
    // key is absent the mask bit stays set and the constructor uses its own default instead.
    var watcher_count: Int? = 0
    var filter_tags: List<String>? = null
    var frozen: Boolean? = null
    var last_message_at: Date? = null
    var created_at: Date? = null
    var deleted_at: Date? = null
    var updated_at: Date? = null
    var truncated_at: Date? = null
    var disabled: Boolean? = false
    var blocked: Boolean? = null
    var member_count: Int? = 0
    var messages: List<DownstreamMessageDto>? = null
    var members: List<ChannelMemberResponse>? = null
    var watchers: List<UserResponse>? = null
    var read: List<ReadStateResponse>? = null
    var config: ChannelConfigWithInfo? = null
    var created_by: UserResponse? = null
    var team: String? = null
    var cooldown: Int? = 0
    var pinned_messages: List<DownstreamMessageDto>? = null
    var own_capabilities: List<String>? = null
    var membership: ChannelMemberResponse? = null
    var message_count: Int? = null
    var extraData: Map<String, Any>? = null
    // Starts with all 32 bits set; each branch for a parameter that has a default clears the bit
    // at that parameter's position, meaning the value was supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the key against the prebuilt options and returns its index, or -1 when
      // it is not one of the 29 known keys.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped along with their whole value, so extra server fields never
          // fail the read.
          reader.skipValue()
        }
        // A JSON null for a non-null property fails immediately with Moshi's unexpectedNull error
        // rather than waiting for the missing-property check after the object ends.
        0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> image = nullableStringAdapter.fromJson(reader)
        // watcher_count is at position 5, so its branch clears bit 5 (0x20).
        5 -> {
          watcher_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("watcher_count",
              "watcher_count", reader)

          // $mask = $mask and (1 shl 5).inv()
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> filter_tags = nullableListOfStringAdapter.fromJson(reader)
        // frozen has no default, so it clears no mask bit and must be present or the build below
        // throws missingProperty.
        7 -> frozen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frozen",
            "frozen", reader)
        8 -> last_message_at = nullableDateAdapter.fromJson(reader)
        9 -> created_at = nullableDateAdapter.fromJson(reader)
        10 -> deleted_at = nullableDateAdapter.fromJson(reader)
        11 -> updated_at = nullableDateAdapter.fromJson(reader)
        12 -> truncated_at = nullableDateAdapter.fromJson(reader)
        13 -> {
          disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled",
              "disabled", reader)

          // $mask = $mask and (1 shl 13).inv()
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> blocked = nullableBooleanAdapter.fromJson(reader)
        15 -> {
          member_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("member_count",
              "member_count", reader)

          // $mask = $mask and (1 shl 15).inv()
          mask0 = mask0 and 0x00008000.inv()
        }
        16 -> {
          messages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messages", "messages", reader)

          // $mask = $mask and (1 shl 16).inv()
          mask0 = mask0 and 0x00010000.inv()
        }
        17 -> {
          members = listOfChannelMemberResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("members", "members", reader)

          // $mask = $mask and (1 shl 17).inv()
          mask0 = mask0 and 0x00020000.inv()
        }
        18 -> {
          watchers = listOfUserResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("watchers", "watchers", reader)

          // $mask = $mask and (1 shl 18).inv()
          mask0 = mask0 and 0x00040000.inv()
        }
        19 -> {
          read = listOfReadStateResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("read", "read", reader)

          // $mask = $mask and (1 shl 19).inv()
          mask0 = mask0 and 0x00080000.inv()
        }
        20 -> {
          // config accepts a JSON null yet still clears its bit, so an explicit null replaces the
          // default while an absent key keeps it.
          config = nullableChannelConfigWithInfoAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 20).inv()
          mask0 = mask0 and 0x00100000.inv()
        }
        21 -> created_by = nullableUserResponseAdapter.fromJson(reader)
        22 -> {
          // team is read as a non-null string even though it has a default, so "team": null throws
          // while a missing team falls back to the default.
          team = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)

          // $mask = $mask and (1 shl 22).inv()
          mask0 = mask0 and 0x00400000.inv()
        }
        23 -> {
          cooldown = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cooldown",
              "cooldown", reader)

          // $mask = $mask and (1 shl 23).inv()
          mask0 = mask0 and 0x00800000.inv()
        }
        24 -> {
          pinned_messages = listOfDownstreamMessageDtoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pinned_messages", "pinned_messages", reader)

          // $mask = $mask and (1 shl 24).inv()
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          own_capabilities = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("own_capabilities", "own_capabilities", reader)

          // $mask = $mask and (1 shl 25).inv()
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> membership = nullableChannelMemberResponseAdapter.fromJson(reader)
        27 -> {
          // Like config, an explicit null message_count clears bit 27 and is passed on as null.
          message_count = nullableIntAdapter.fromJson(reader)

          // $mask = $mask and (1 shl 27).inv()
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        // The JSON key here is literally extraData, and because it has no default bit, a missing
        // or null extraData always throws.
        28 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData", "extraData", reader)
      }
    }
    reader.endObject()
    // 0xf4205fdf is -1 with the 13 default bits cleared (5, 13, 15–20, 22–25, 27), so this branch
    // runs only when every defaulted parameter was read. If only cooldown is missing, bit 23 stays
    // set, the mask is 0xf4a05fdf, and the reflective path is taken.
    if (mask0 == 0xf4205fdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return DownstreamChannelDto(
        cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        name = name,
        image = image,
        watcher_count = watcher_count!!,
        filter_tags = filter_tags,
        frozen = frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
        last_message_at = last_message_at,
        created_at = created_at,
        deleted_at = deleted_at,
        updated_at = updated_at,
        truncated_at = truncated_at,
        disabled = disabled!!,
        blocked = blocked,
        member_count = member_count!!,
        messages = messages!!,
        members = members!!,
        watchers = watchers!!,
        read = read!!,
        config = config,
        created_by = created_by,
        team = team!!,
        cooldown = cooldown!!,
        pinned_messages = pinned_messages!!,
        own_capabilities = own_capabilities!!,
        membership = membership,
        message_count = message_count,
        extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<DownstreamChannelDto>? = this.constructorRef
      // The parameter list mirrors the primary constructor in order, followed by one Int for the
      // mask and Moshi's marker type for the synthetic DefaultConstructorMarker parameter.
      if (localConstructor == null) {
        localConstructor = DownstreamChannelDto::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, List::class.java,
            Boolean::class.javaPrimitiveType, Date::class.java, Date::class.java, Date::class.java,
            Date::class.java, Date::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaObjectType, Int::class.javaPrimitiveType, List::class.java,
            List::class.java, List::class.java, List::class.java, ChannelConfigWithInfo::class.java,
            UserResponse::class.java, String::class.java, Int::class.javaPrimitiveType,
            List::class.java, List::class.java, ChannelMemberResponse::class.java,
            Int::class.javaObjectType, Map::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        // Only a missing constructor is looked up; later reads reuse the cached one.
        this.constructorRef = localConstructor
      }
      // Kotlin's defaults constructor substitutes the declared default for each parameter whose
      // bit in mask0 is still set, so the placeholder 0, false and null values passed for absent
      // keys are ignored. The trailing null fills the marker slot.
      return localConstructor.newInstance(
        cid ?: throw Util.missingProperty("cid", "cid", reader),
        id ?: throw Util.missingProperty("id", "id", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        name,
        image,
        watcher_count,
        filter_tags,
        frozen ?: throw Util.missingProperty("frozen", "frozen", reader),
        last_message_at,
        created_at,
        deleted_at,
        updated_at,
        truncated_at,
        disabled,
        blocked,
        member_count,
        messages,
        members,
        watchers,
        read,
        config,
        created_by,
        team,
        cooldown,
        pinned_messages,
        own_capabilities,
        membership,
        message_count,
        extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
        mask0,
        null
      )
    }
  }

  /**
   * The adapter itself rejects a null DTO; callers that need null output must wrap it with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: DownstreamChannelDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in the same order as the options list, whatever its value; for
    // nullable properties, whether a key whose value is null appears depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("watcher_count")
    intAdapter.toJson(writer, value_.watcher_count)
    writer.name("filter_tags")
    nullableListOfStringAdapter.toJson(writer, value_.filter_tags)
    writer.name("frozen")
    booleanAdapter.toJson(writer, value_.frozen)
    writer.name("last_message_at")
    nullableDateAdapter.toJson(writer, value_.last_message_at)
    writer.name("created_at")
    nullableDateAdapter.toJson(writer, value_.created_at)
    writer.name("deleted_at")
    nullableDateAdapter.toJson(writer, value_.deleted_at)
    writer.name("updated_at")
    nullableDateAdapter.toJson(writer, value_.updated_at)
    writer.name("truncated_at")
    nullableDateAdapter.toJson(writer, value_.truncated_at)
    writer.name("disabled")
    booleanAdapter.toJson(writer, value_.disabled)
    writer.name("blocked")
    nullableBooleanAdapter.toJson(writer, value_.blocked)
    writer.name("member_count")
    intAdapter.toJson(writer, value_.member_count)
    writer.name("messages")
    listOfDownstreamMessageDtoAdapter.toJson(writer, value_.messages)
    writer.name("members")
    listOfChannelMemberResponseAdapter.toJson(writer, value_.members)
    writer.name("watchers")
    listOfUserResponseAdapter.toJson(writer, value_.watchers)
    writer.name("read")
    listOfReadStateResponseAdapter.toJson(writer, value_.read)
    writer.name("config")
    nullableChannelConfigWithInfoAdapter.toJson(writer, value_.config)
    writer.name("created_by")
    nullableUserResponseAdapter.toJson(writer, value_.created_by)
    writer.name("team")
    stringAdapter.toJson(writer, value_.team)
    writer.name("cooldown")
    intAdapter.toJson(writer, value_.cooldown)
    writer.name("pinned_messages")
    listOfDownstreamMessageDtoAdapter.toJson(writer, value_.pinned_messages)
    writer.name("own_capabilities")
    listOfStringAdapter.toJson(writer, value_.own_capabilities)
    writer.name("membership")
    nullableChannelMemberResponseAdapter.toJson(writer, value_.membership)
    writer.name("message_count")
    nullableIntAdapter.toJson(writer, value_.message_count)
    writer.name("extraData")
    // extraData is written back under its own key as a nested object, not merged into the top
    // level.
    mapOfStringAnyAdapter.toJson(writer, value_.extraData)
    writer.endObject()
  }
}
