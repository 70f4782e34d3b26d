/*
 * Converts chat message JSON objects to DownstreamMessageDto instances and back, using Moshi.
 * Reading walks the object once and matches each key against a fixed name table. It sends each
 * value to the child adapter for that property's type and records, in two bitmasks, which
 * defaulted properties appeared. After the object closes, the masks choose between the plain
 * constructor and the defaults constructor, whose reflective handle is cached on the instance.
 * Writing emits every property in the same fixed order through the same child adapters, and nested
 * users, reactions, quoted messages and other DTOs are delegated to adapters obtained from the
 * Moshi instance at construction.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.network.models.Attachment
import io.getstream.chat.android.network.models.ChannelMemberPartialResponse
import io.getstream.chat.android.network.models.ModerationV2Response
import io.getstream.chat.android.network.models.PollResponseData
import io.getstream.chat.android.network.models.ReactionGroupResponse
import io.getstream.chat.android.network.models.ReactionResponse
import io.getstream.chat.android.network.models.SharedLocationResponseData
import io.getstream.chat.android.network.models.UserGroupResponse
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds one child adapter per distinct property type plus a cached constructor handle. Properties
 * sharing a type, such as every nullable date or every required string, reuse one child adapter,
 * and the string passed as the last argument of each lookup names only the first property that
 * uses it.
 */
@Suppress("DEPRECATION_ERROR", "DEPRECATION", "unused", "ConstructorParameterNaming", "ClassName")
internal class DownstreamMessageDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamMessageDto>() {
  /**
   * Position in this table is the contract with fromJson: selectName returns the index of the
   * matched name, and branch N of the when handles the Nth name here. The same index is the
   * constructor parameter position and the mask bit, so inserting or reordering a name without
   * renumbering the branches and the constructor signature would route values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attachments", "channel", "cid",
      "command", "created_at", "deleted_at", "html", "i18n", "id", "latest_reactions",
      "mentioned_users", "mentioned_here", "mentioned_channel", "mentioned_groups", "mentioned_roles",
      "own_reactions", "parent_id", "pin_expires", "pinned", "pinned_at", "message_text_updated_at",
      "pinned_by", "quoted_message", "quoted_message_id", "reaction_counts", "reaction_scores",
      "reaction_groups", "reply_count", "deleted_reply_count", "shadowed", "show_in_channel",
      "silent", "text", "thread_participants", "type", "updated_at", "user", "moderation_details",
      "moderation", "poll", "reminder", "shared_location", "member",
      "mentioned_channel_members", "deleted_for_me", "extraData")

  /**
   * Non-null list adapter: a JSON null for attachments is turned into an error by the caller, and
   * a missing key fails at construction, so attachments must always arrive as an array.
   */
  private val listOfAttachmentAdapter: JsonAdapter<List<Attachment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java),
      emptySet(), "attachments")

  private val nullableChannelInfoDtoAdapter: JsonAdapter<ChannelInfoDto?> =
      moshi.adapter(ChannelInfoDto::class.java, emptySet(), "channel")

  /**
   * Shared by cid, html, id, text and type; all five are required, and a JSON null for any of them
   * throws instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  /**
   * Shared by command, parent_id and quoted_message_id, which keep a JSON null as null and also
   * stay null when the key is absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "command")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "created_at")

  /**
   * Nullable date adapter shared by deleted_at, pin_expires, pinned_at and
   * message_text_updated_at; the non-null one above serves the required created_at and updated_at.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "deleted_at")

  /**
   * Non-null map adapter used only for i18n, whose keys and values must both be strings.
   */
  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "i18n")

  private val listOfReactionResponseAdapter: JsonAdapter<List<ReactionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ReactionResponse::class.java), emptySet(), "latest_reactions")

  /**
   * Used for both mentioned_users and thread_participants; the first is required, while the second
   * has a constructor default and its own mask bit.
   */
  private val listOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DownstreamUserDto::class.java), emptySet(), "mentioned_users")

  /**
   * Boxed Boolean type so that JSON null is kept as null; used for mentioned_here,
   * mentioned_channel and deleted_for_me.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "mentioned_here")

  private val listOfUserGroupResponseAdapter: JsonAdapter<List<UserGroupResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserGroupResponse::class.java), emptySet(), "mentioned_groups")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "mentioned_roles")

  /**
   * Primitive boolean adapter shared by pinned, shadowed, show_in_channel and silent; a JSON null
   * for any of them throws rather than falling back to a default.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "pinned")

  private val nullableDownstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto?> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "pinned_by")

  /**
   * Quoted messages are read with the adapter Moshi returns for this same DTO type, so each nested
   * quoted_message is parsed by the same logic one level deeper.
   */
  private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> =
      moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "quoted_message")

  /**
   * Shared by reaction_counts and reaction_scores, with boxed Integer values; either map may be
   * null.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "reaction_counts")

  private val nullableMapOfStringReactionGroupResponseAdapter:
      JsonAdapter<Map<String, ReactionGroupResponse>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ReactionGroupResponse::class.java), emptySet(), "reaction_groups")

  /**
   * Shared by the required reply_count and deleted_reply_count; neither has a mask bit, so a
   * missing key fails at construction.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "reply_count")

  /**
   * Non-null adapter for the required user, kept apart from the nullable one used by pinned_by.
   */
  private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
      moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

  /**
   * The nullable adapters from here to mentioned_channel_members serve the trailing defaulted
   * properties; each reads JSON null as null and still clears its mask bit.
   */
  private val nullableDownstreamModerationDetailsDtoAdapter:
      JsonAdapter<DownstreamModerationDetailsDto?> =
      moshi.adapter(DownstreamModerationDetailsDto::class.java, emptySet(),
      "moderation_details")

  private val nullableModerationV2ResponseAdapter: JsonAdapter<ModerationV2Response?> =
      moshi.adapter(ModerationV2Response::class.java, emptySet(), "moderation")

  private val nullablePollResponseDataAdapter: JsonAdapter<PollResponseData?> =
      moshi.adapter(PollResponseData::class.java, emptySet(), "poll")

  private val nullableDownstreamReminderInfoDtoAdapter:
      JsonAdapter<DownstreamReminderInfoDto?> = moshi.adapter(DownstreamReminderInfoDto::class.java,
      emptySet(), "reminder")

  private val nullableSharedLocationResponseDataAdapter:
      JsonAdapter<SharedLocationResponseData?> =
      moshi.adapter(SharedLocationResponseData::class.java, emptySet(), "shared_location")

  private val nullableChannelMemberPartialResponseAdapter:
      JsonAdapter<ChannelMemberPartialResponse?> =
      moshi.adapter(ChannelMemberPartialResponse::class.java, emptySet(), "member")

  private val nullableMapOfStringChannelMemberPartialResponseAdapter:
      JsonAdapter<Map<String, ChannelMemberPartialResponse>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ChannelMemberPartialResponse::class.java), emptySet(), "mentioned_channel_members")

  /**
   * Values are typed Any, so each one holds whatever Moshi's object adapter produces for that JSON
   * value, such as maps, lists, strings or numbers.
   */
  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "extraData")

  @Volatile
  private var constructorRef: Constructor<DownstreamMessageDto>? = null

  /**
   * Describes the adapter when it is printed; the 42 only sets the builder's initial capacity.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DownstreamMessageDto").append(')')
  }

  /**
   * Consumes exactly one JSON object from the reader. Unknown keys are skipped, and each known key
   * fills its local and, for defaulted properties, clears a mask bit. After the closing brace,
   * required properties are checked for presence, and the masks pick which constructor builds the
   * result.
   */
  override fun fromJson(reader: JsonReader): DownstreamMessageDto {
    // Every local starts as null, or as false for primitive booleans, so that a missing key can be
    // detected after the loop; the non-null checks for absent keys happen once, at construction.
    var attachments: List<Attachment>? = null
    var channel: ChannelInfoDto? = null
    var cid: String? = null
    var command: String? = null
    var created_at: Date? = null
    var deleted_at: Date? = null
    var html: String? = null
    var i18n: Map<String, String>? = null
    var id: String? = null
    var latest_reactions: List<ReactionResponse>? = null
    var mentioned_users: List<DownstreamUserDto>? = null
    var mentioned_here: Boolean? = null
    var mentioned_channel: Boolean? = null
    var mentioned_groups: List<UserGroupResponse>? = null
    var mentioned_roles: List<String>? = null
    var own_reactions: List<ReactionResponse>? = null
    var parent_id: String? = null
    var pin_expires: Date? = null
    // Placeholder for a primitive property with a constructor default; if the key is missing, its
    // mask bit stays set and the defaults constructor ignores this false and applies the declared
    // default.
    var pinned: Boolean = false
    var pinned_at: Date? = null
    var message_text_updated_at: Date? = null
    var pinned_by: DownstreamUserDto? = null
    var quoted_message: DownstreamMessageDto? = null
    var quoted_message_id: String? = null
    var reaction_counts: Map<String, Int>? = null
    var reaction_scores: Map<String, Int>? = null
    var reaction_groups: Map<String, ReactionGroupResponse>? = null
    var reply_count: Int? = null
    var deleted_reply_count: Int? = null
    var shadowed: Boolean = false
    var show_in_channel: Boolean = false
    var silent: Boolean? = null
    var text: String? = null
    var thread_participants: List<DownstreamUserDto>? = null
    var type: String? = null
    var updated_at: Date? = null
    var user: DownstreamUserDto? = null
    var moderation_details: DownstreamModerationDetailsDto? = null
    var moderation: ModerationV2Response? = null
    var poll: PollResponseData? = null
    var reminder: DownstreamReminderInfoDto? = null
    var shared_location: SharedLocationResponseData? = null
    var member: ChannelMemberPartialResponse? = null
    var mentioned_channel_members: Map<String, ChannelMemberPartialResponse>? = null
    var deleted_for_me: Boolean? = null
    var extraData: Map<String, Any>? = null
    // A bit is cleared for each property with a default value that was present in the JSON
    var mask0 = -1
    // The second mask covers parameters 32 onward: bit i of mask0 stands for the property at
    // options index i, and bit i of mask1 for index 32 + i. For example, thread_participants at
    // index 33 clears bit 1 of mask1 with 0xFFFFFFFD.
    var mask1 = -1
    // The input must be a JSON object; a null or any other token at this point makes beginObject
    // throw.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName compares the next key against options and returns its index, or -1 when the key
      // is not in the table. If a key repeats, its later value overwrites the earlier one, and the
      // mask bit stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          // Both the name and the whole value, including any nested object or array, are skipped,
          // so the loop resumes at the next key.
          reader.skipValue()
        }
        0 -> {
          // Required list: a JSON null throws at once, naming the property and the reader path,
          // while a missing key is reported later by the missingProperty check.
          attachments = listOfAttachmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments",
              "attachments", reader)
        }
        1 -> {
          // Nullable with no default and no mask bit, so a JSON null and an absent key both end as
          // null.
          channel = nullableChannelInfoDtoAdapter.fromJson(reader)
        }
        2 -> {
          cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
        }
        3 -> {
          command = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          created_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at",
              "created_at", reader)
        }
        5 -> {
          deleted_at = nullableDateAdapter.fromJson(reader)
        }
        6 -> {
          html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html",
              reader)
        }
        7 -> {
          i18n = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("i18n",
              "i18n", reader)
          // i18n sits at index 7, so bit 7 (0x80) is cleared once the key is read. An explicit
          // JSON null still throws rather than falling back to the default.
          mask0 = mask0 and 0x000000080.inv()
        }
        8 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        9 -> {
          latest_reactions = listOfReactionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latest_reactions",
              "latest_reactions", reader)
        }
        10 -> {
          mentioned_users = listOfDownstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mentioned_users",
              "mentioned_users", reader)
        }
        11 -> {
          mentioned_here = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is passed
          // through as null instead of being replaced by the default.
          mask0 = mask0 and 0x000000800.inv()
        }
        12 -> {
          mentioned_channel = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x000001000.inv()
        }
        13 -> {
          mentioned_groups = listOfUserGroupResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mentioned_groups",
              "mentioned_groups", reader)
          mask0 = mask0 and 0x000002000.inv()
        }
        14 -> {
          mentioned_roles = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mentioned_roles",
              "mentioned_roles", reader)
          mask0 = mask0 and 0x000004000.inv()
        }
        15 -> {
          own_reactions = listOfReactionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("own_reactions",
              "own_reactions", reader)
        }
        16 -> {
          parent_id = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          pin_expires = nullableDateAdapter.fromJson(reader)
        }
        18 -> {
          // pinned sits at index 18 and clears bit 18 (0x40000); if the key never appears, the
          // false placeholder is replaced by the constructor's default.
          pinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned", "pinned",
              reader)
          mask0 = mask0 and 0x000040000.inv()
        }
        19 -> {
          pinned_at = nullableDateAdapter.fromJson(reader)
        }
        20 -> {
          message_text_updated_at = nullableDateAdapter.fromJson(reader)
        }
        21 -> {
          pinned_by = nullableDownstreamUserDtoAdapter.fromJson(reader)
        }
        22 -> {
          quoted_message = nullableDownstreamMessageDtoAdapter.fromJson(reader)
        }
        23 -> {
          quoted_message_id = nullableStringAdapter.fromJson(reader)
        }
        24 -> {
          reaction_counts = nullableMapOfStringIntAdapter.fromJson(reader)
        }
        25 -> {
          reaction_scores = nullableMapOfStringIntAdapter.fromJson(reader)
        }
        26 -> {
          reaction_groups = nullableMapOfStringReactionGroupResponseAdapter.fromJson(reader)
        }
        27 -> {
          reply_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply_count",
              "reply_count", reader)
        }
        28 -> {
          // Like reply_count, this count has no mask bit, so its absence is only caught when the
          // object is built.
          deleted_reply_count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deleted_reply_count",
              "deleted_reply_count", reader)
        }
        29 -> {
          shadowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowed",
              "shadowed", reader)
          // The same rule written as a full mask: 0xDFFFFFFF has only bit 29 zero, matching
          // shadowed's index 29; show_in_channel below clears bit 30 with 0xBFFFFFFF.
          mask0 = mask0 and 0xDFFFFFFF.toInt()
        }
        30 -> {
          show_in_channel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("show_in_channel",
              "show_in_channel", reader)
          mask0 = mask0 and 0xBFFFFFFF.toInt()
        }
        31 -> {
          silent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("silent", "silent",
              reader)
        }
        32 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        33 -> {
          thread_participants = listOfDownstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thread_participants",
              "thread_participants", reader)
          mask1 = mask1 and 0xFFFFFFFD.toInt()
        }
        34 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        35 -> {
          updated_at = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated_at",
              "updated_at", reader)
        }
        36 -> {
          user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user",
              "user", reader)
        }
        37 -> {
          moderation_details = nullableDownstreamModerationDetailsDtoAdapter.fromJson(reader)
          // moderation_details at index 37 clears bit 5 of mask1 (37 − 32); the cases through
          // mentioned_channel_members clear bits 6 to 11 in turn.
          mask1 = mask1 and 0xFFFFFFDF.toInt()
        }
        38 -> {
          moderation = nullableModerationV2ResponseAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFFBF.toInt()
        }
        39 -> {
          poll = nullablePollResponseDataAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFF7F.toInt()
        }
        40 -> {
          reminder = nullableDownstreamReminderInfoDtoAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFEFF.toInt()
        }
        41 -> {
          shared_location = nullableSharedLocationResponseDataAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFDFF.toInt()
        }
        42 -> {
          member = nullableChannelMemberPartialResponseAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFFBFF.toInt()
        }
        43 -> {
          mentioned_channel_members =
              nullableMapOfStringChannelMemberPartialResponseAdapter.fromJson(reader)
          mask1 = mask1 and 0xFFFFF7FF.toInt()
        }
        44 -> {
          // deleted_for_me clears no bit, so an absent key and a JSON null both pass null to
          // either constructor.
          deleted_for_me = nullableBooleanAdapter.fromJson(reader)
        }
        45 -> {
          // extraData is required and is read as a whole JSON object; a JSON null for it throws.
          extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extraData",
              "extraData", reader)
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for the caller.
    reader.endObject()
    // All properties with default values were present, so the primary constructor can be used
    if (mask0 == 0x9FFB877F.toInt() && mask1 == 0xFFFFF01D.toInt()) {
      // Each expected value is -1 with exactly the defaulted bits cleared. 0x9FFB877F has bits 7,
      // 11 to 14, 18, 29 and 30 zero, and 0xFFFFF01D has bits 1 and 5 to 11 zero: sixteen
      // defaulted properties in all. If any of them is missing, its bit stays set and the
      // comparison fails. Because a cleared bit for i18n and the defaulted lists means their
      // non-null-checked branch ran, the unchecked casts below never see an unset local.
      @Suppress("UNCHECKED_CAST") return DownstreamMessageDto(
          attachments = attachments ?: throw Util.missingProperty("attachments", "attachments",
          reader),
          channel = channel,
          cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
          command = command,
          created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
          deleted_at = deleted_at,
          html = html ?: throw Util.missingProperty("html", "html", reader),
          i18n = i18n as Map<String, String>,
          id = id ?: throw Util.missingProperty("id", "id", reader),
          latest_reactions = latest_reactions ?: throw Util.missingProperty("latest_reactions",
          "latest_reactions", reader),
          mentioned_users = mentioned_users ?: throw Util.missingProperty("mentioned_users",
          "mentioned_users", reader),
          mentioned_here = mentioned_here,
          mentioned_channel = mentioned_channel,
          mentioned_groups = mentioned_groups as List<UserGroupResponse>,
          mentioned_roles = mentioned_roles as List<String>,
          own_reactions = own_reactions ?: throw Util.missingProperty("own_reactions",
          "own_reactions", reader),
          parent_id = parent_id,
          pin_expires = pin_expires,
          pinned = pinned,
          pinned_at = pinned_at,
          message_text_updated_at = message_text_updated_at,
          pinned_by = pinned_by,
          quoted_message = quoted_message,
          quoted_message_id = quoted_message_id,
          reaction_counts = reaction_counts,
          reaction_scores = reaction_scores,
          reaction_groups = reaction_groups,
          reply_count = reply_count ?: throw Util.missingProperty("reply_count", "reply_count",
          reader),
          deleted_reply_count = deleted_reply_count ?: throw Util.missingProperty("deleted_reply_count",
          "deleted_reply_count", reader),
          shadowed = shadowed,
          show_in_channel = show_in_channel,
          silent = silent ?: throw Util.missingProperty("silent", "silent", reader),
          text = text ?: throw Util.missingProperty("text", "text", reader),
          thread_participants = thread_participants as List<DownstreamUserDto>,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          updated_at = updated_at ?: throw Util.missingProperty("updated_at", "updated_at", reader),
          user = user ?: throw Util.missingProperty("user", "user", reader),
          moderation_details = moderation_details,
          moderation = moderation,
          poll = poll,
          reminder = reminder,
          shared_location = shared_location,
          member = member,
          mentioned_channel_members = mentioned_channel_members,
          deleted_for_me = deleted_for_me,
          extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
      )
    }
    // Otherwise use the synthetic defaults constructor, passing the masks of missing properties
    @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
        DownstreamMessageDto::class.java.getDeclaredConstructor(List::class.java,
        ChannelInfoDto::class.java, String::class.java, String::class.java, Date::class.java,
        Date::class.java, String::class.java, Map::class.java, String::class.java, List::class.java,
        List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        List::class.java, List::class.java, List::class.java, String::class.java, Date::class.java,
        Boolean::class.java, Date::class.java, Date::class.java, DownstreamUserDto::class.java,
        DownstreamMessageDto::class.java, String::class.java, Map::class.java, Map::class.java,
        Map::class.java, Int::class.java, Int::class.java, Boolean::class.java,
        Boolean::class.java, Boolean::class.java, String::class.java, List::class.java,
        String::class.java, Date::class.java, DownstreamUserDto::class.java,
        DownstreamModerationDetailsDto::class.java, ModerationV2Response::class.java,
        PollResponseData::class.java, DownstreamReminderInfoDto::class.java,
        SharedLocationResponseData::class.java, ChannelMemberPartialResponse::class.java,
        Map::class.java, Boolean::class.javaObjectType, Map::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the handle so the reflective lookup runs at most once per adapter in the usual
        // case. The listed types must match all 46 properties in options order, followed by one
        // Int per mask and the marker type; any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        this.constructorRef = it
    }
    // Required properties are still checked here. Defaulted ones are passed as read, possibly null
    // or false placeholders, and each set mask bit tells the constructor to substitute that
    // property's default. The trailing null fills the marker parameter, and an exception thrown
    // inside the constructor reaches the caller wrapped by reflection.
    return localConstructor.newInstance(attachments ?: throw Util.missingProperty("attachments",
        "attachments", reader), channel, cid ?: throw Util.missingProperty("cid", "cid", reader),
        command, created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        deleted_at, html ?: throw Util.missingProperty("html", "html", reader), i18n, id ?:
        throw Util.missingProperty("id", "id", reader), latest_reactions ?:
        throw Util.missingProperty("latest_reactions", "latest_reactions", reader),
        mentioned_users ?: throw Util.missingProperty("mentioned_users", "mentioned_users", reader),
        mentioned_here, mentioned_channel, mentioned_groups, mentioned_roles, own_reactions ?:
        throw Util.missingProperty("own_reactions", "own_reactions", reader), parent_id,
        pin_expires, pinned, pinned_at, message_text_updated_at, pinned_by, quoted_message,
        quoted_message_id, reaction_counts, reaction_scores, reaction_groups, reply_count ?:
        throw Util.missingProperty("reply_count", "reply_count", reader), deleted_reply_count ?:
        throw Util.missingProperty("deleted_reply_count", "deleted_reply_count", reader), shadowed,
        show_in_channel, silent ?: throw Util.missingProperty("silent", "silent", reader), text ?:
        throw Util.missingProperty("text", "text", reader), thread_participants, type ?:
        throw Util.missingProperty("type", "type", reader), updated_at ?:
        throw Util.missingProperty("updated_at", "updated_at", reader), user ?:
        throw Util.missingProperty("user", "user", reader), moderation_details, moderation, poll,
        reminder, shared_location, member, mentioned_channel_members, deleted_for_me, extraData ?:
        throw Util.missingProperty("extraData", "extraData", reader), mask0, mask1, null)
  }

  /**
   * Writes value_ as one JSON object with every property in options order. Null properties go
   * through nullable adapters, so whether their names appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DownstreamMessageDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Defaulted values are written out like any other, so reading this output back clears their
    // mask bits when they are non-null. Null ones that the writer drops take the defaults path on
    // the next read.
    writer.beginObject()
    writer.name("attachments")
    listOfAttachmentAdapter.toJson(writer, value_.attachments)
    writer.name("channel")
    nullableChannelInfoDtoAdapter.toJson(writer, value_.channel)
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("command")
    nullableStringAdapter.toJson(writer, value_.command)
    writer.name("created_at")
    dateAdapter.toJson(writer, value_.created_at)
    writer.name("deleted_at")
    nullableDateAdapter.toJson(writer, value_.deleted_at)
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("i18n")
    mapOfStringStringAdapter.toJson(writer, value_.i18n)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("latest_reactions")
    listOfReactionResponseAdapter.toJson(writer, value_.latest_reactions)
    writer.name("mentioned_users")
    listOfDownstreamUserDtoAdapter.toJson(writer, value_.mentioned_users)
    writer.name("mentioned_here")
    nullableBooleanAdapter.toJson(writer, value_.mentioned_here)
    writer.name("mentioned_channel")
    nullableBooleanAdapter.toJson(writer, value_.mentioned_channel)
    writer.name("mentioned_groups")
    listOfUserGroupResponseAdapter.toJson(writer, value_.mentioned_groups)
    writer.name("mentioned_roles")
    listOfStringAdapter.toJson(writer, value_.mentioned_roles)
    writer.name("own_reactions")
    listOfReactionResponseAdapter.toJson(writer, value_.own_reactions)
    writer.name("parent_id")
    nullableStringAdapter.toJson(writer, value_.parent_id)
    writer.name("pin_expires")
    nullableDateAdapter.toJson(writer, value_.pin_expires)
    writer.name("pinned")
    booleanAdapter.toJson(writer, value_.pinned)
    writer.name("pinned_at")
    nullableDateAdapter.toJson(writer, value_.pinned_at)
    writer.name("message_text_updated_at")
    nullableDateAdapter.toJson(writer, value_.message_text_updated_at)
    writer.name("pinned_by")
    nullableDownstreamUserDtoAdapter.toJson(writer, value_.pinned_by)
    writer.name("quoted_message")
    // Writing a quoted message recurses into this same DTO type through the adapter from Moshi,
    // adding one nested object per level of quoting.
    nullableDownstreamMessageDtoAdapter.toJson(writer, value_.quoted_message)
    writer.name("quoted_message_id")
    nullableStringAdapter.toJson(writer, value_.quoted_message_id)
    writer.name("reaction_counts")
    nullableMapOfStringIntAdapter.toJson(writer, value_.reaction_counts)
    writer.name("reaction_scores")
    nullableMapOfStringIntAdapter.toJson(writer, value_.reaction_scores)
    writer.name("reaction_groups")
    nullableMapOfStringReactionGroupResponseAdapter.toJson(writer, value_.reaction_groups)
    writer.name("reply_count")
    intAdapter.toJson(writer, value_.reply_count)
    writer.name("deleted_reply_count")
    intAdapter.toJson(writer, value_.deleted_reply_count)
    writer.name("shadowed")
    booleanAdapter.toJson(writer, value_.shadowed)
    writer.name("show_in_channel")
    booleanAdapter.toJson(writer, value_.show_in_channel)
    writer.name("silent")
    booleanAdapter.toJson(writer, value_.silent)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("thread_participants")
    listOfDownstreamUserDtoAdapter.toJson(writer, value_.thread_participants)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("updated_at")
    dateAdapter.toJson(writer, value_.updated_at)
    writer.name("user")
    downstreamUserDtoAdapter.toJson(writer, value_.user)
    writer.name("moderation_details")
    nullableDownstreamModerationDetailsDtoAdapter.toJson(writer, value_.moderation_details)
    writer.name("moderation")
    nullableModerationV2ResponseAdapter.toJson(writer, value_.moderation)
    writer.name("poll")
    nullablePollResponseDataAdapter.toJson(writer, value_.poll)
    writer.name("reminder")
    nullableDownstreamReminderInfoDtoAdapter.toJson(writer, value_.reminder)
    writer.name("shared_location")
    nullableSharedLocationResponseDataAdapter.toJson(writer, value_.shared_location)
    writer.name("member")
    nullableChannelMemberPartialResponseAdapter.toJson(writer, value_.member)
    writer.name("mentioned_channel_members")
    nullableMapOfStringChannelMemberPartialResponseAdapter.toJson(writer, value_.mentioned_channel_members)
    writer.name("deleted_for_me")
    nullableBooleanAdapter.toJson(writer, value_.deleted_for_me)
    writer.name("extraData")
    mapOfStringAnyAdapter.toJson(writer, value_.extraData)
    // Closes the object opened by beginObject; the begin and end calls must balance, or the writer
    // throws.
    writer.endObject()
  }
}
