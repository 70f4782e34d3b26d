/*
 * Converts a chat message, together with its channel and sender, between JSON objects and
 * `MessageWithChannelResponse` values using Moshi. The class looks up one delegate adapter per
 * property type when it is built, and both directions share these adapters. `fromJson` reads keys
 * in any order into local variables. It records in two bit masks which defaulted properties were
 * present, and picks one of two constructors from those masks: the primary constructor when every
 * defaulted property arrived, or a reflectively found default-argument constructor (cached in
 * `constructorRef`) otherwise. `toJson` writes every property under its snake_case key in a fixed
 * order.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * [JsonAdapter] for [MessageWithChannelResponse].
 */
public class MessageWithChannelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageWithChannelResponse>() {
    /**
     * Key table for `selectName`: a key's position in this list is the branch index used in
     * `fromJson`, so "cid" is 0 and "shared_location" is 50. Reordering, inserting or removing a
     * key shifts every later index and breaks the `when` branches and the mask bits that depend on
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "created_at",
            "deleted_reply_count", "html", "id", "mentioned_channel", "mentioned_here", "pinned",
            "reply_count", "shadowed", "silent", "text", "type", "updated_at", "attachments",
            "latest_reactions", "mentioned_users", "own_reactions", "restricted_visibility",
            "channel", "custom", "reaction_counts", "reaction_scores", "user", "command",
            "deleted_at", "deleted_for_me", "message_text_updated_at", "mml", "parent_id",
            "pin_expires", "pinned_at", "poll_id", "quoted_message_id", "show_in_channel",
            "mentioned_group_ids", "mentioned_groups", "mentioned_roles", "thread_participants",
            "draft", "i18n", "image_labels", "member", "mentioned_channel_members", "moderation",
            "pinned_by", "poll", "quoted_message", "reaction_groups", "reminder",
            "shared_location")

    /**
     * Shared by every non-null String property (cid, html, id, text, type); the last argument only
     * labels the lookup, and the same adapter instance is reused for all five keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cid")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "createdAt")

    /**
     * Requested as the primitive int type, so it serves the non-null counters deleted_reply_count
     * and reply_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "deletedReplyCount")

    /**
     * Primitive boolean adapter shared by the five required flags: mentioned_channel,
     * mentioned_here, pinned, shadowed and silent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "mentionedChannel")

    /**
     * List adapters are requested with a parameterized `List<T>` type so that Moshi picks the
     * element adapter for each item.
     */
    private val listOfAttachmentAdapter: JsonAdapter<List<Attachment>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Attachment::class.java),
            emptySet(), "attachments")

    private val listOfReactionResponseAdapter: JsonAdapter<List<ReactionResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ReactionResponse::class.java),
            emptySet(), "latestReactions")

    private val listOfUserResponseAdapter: JsonAdapter<List<UserResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserResponse::class.java),
            emptySet(), "mentionedUsers")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "restrictedVisibility")

    private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
            moshi.adapter(ChannelResponse::class.java, emptySet(), "channel")

    /**
     * Value type is plain `Any`, so Moshi decodes each custom value into whatever standard JSON
     * type it holds.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Any::class.java), emptySet(), "custom")

    /**
     * Uses the boxed `Integer` type because generic type arguments cannot be primitives;
     * reaction_counts and reaction_scores both go through this one adapter.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Int::class.javaObjectType), emptySet(), "reactionCounts")

    private val userResponseAdapter: JsonAdapter<UserResponse> =
            moshi.adapter(UserResponse::class.java, emptySet(), "user")

    /**
     * The same String type as `stringAdapter`, but typed nullable so that a JSON null is kept
     * instead of being rejected; it serves command, mml, parent_id, poll_id and quoted_message_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "command")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "deletedAt")

    /**
     * Boxed Boolean, so that deleted_for_me and show_in_channel can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "deletedForMe")

    /**
     * Reused for both mentioned_group_ids and mentioned_roles.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "mentionedGroupIds")

    private val nullableListOfUserGroupResponseAdapter: JsonAdapter<List<UserGroupResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserGroupResponse::class.java), emptySet(), "mentionedGroups")

    private val nullableListOfUserResponseAdapter: JsonAdapter<List<UserResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            UserResponse::class.java), emptySet(), "threadParticipants")

    private val nullableDraftResponseAdapter: JsonAdapter<DraftResponse?> =
            moshi.adapter(DraftResponse::class.java, emptySet(), "draft")

    /**
     * Flat string-to-string map for the i18n object.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "i18n")

    /**
     * The nested parameterized type gives a map whose values are themselves string lists, as in
     * {"label": ["a", "b"]}.
     */
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
            "imageLabels")

    private val nullableChannelMemberPartialResponseAdapter:
            JsonAdapter<ChannelMemberPartialResponse?> =
            moshi.adapter(ChannelMemberPartialResponse::class.java, emptySet(), "member")

    /**
     * Map from key to partial channel member, used for mentioned_channel_members.
     */
    private val nullableMapOfStringChannelMemberPartialResponseAdapter:
            JsonAdapter<Map<String, ChannelMemberPartialResponse>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            ChannelMemberPartialResponse::class.java), emptySet(), "mentionedChannelMembers")

    private val nullableModerationV2ResponseAdapter: JsonAdapter<ModerationV2Response?> =
            moshi.adapter(ModerationV2Response::class.java, emptySet(), "moderation")

    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
            moshi.adapter(UserResponse::class.java, emptySet(), "pinnedBy")

    private val nullablePollResponseDataAdapter: JsonAdapter<PollResponseData?> =
            moshi.adapter(PollResponseData::class.java, emptySet(), "poll")

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
            moshi.adapter(MessageResponse::class.java, emptySet(), "quotedMessage")

    private val nullableMapOfStringReactionGroupResponseAdapter:
            JsonAdapter<Map<String, ReactionGroupResponse>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            ReactionGroupResponse::class.java), emptySet(), "reactionGroups")

    private val nullableReminderResponseDataAdapter: JsonAdapter<ReminderResponseData?> =
            moshi.adapter(ReminderResponseData::class.java, emptySet(), "reminder")

    private val nullableSharedLocationResponseDataAdapter:
            JsonAdapter<SharedLocationResponseData?> =
            moshi.adapter(SharedLocationResponseData::class.java, emptySet(), "sharedLocation")

    @Volatile
    private var constructorRef: Constructor<MessageWithChannelResponse>? = null

    /**
     * Capacity 48 is only an initial buffer size for the builder; the produced text is
     * "GeneratedJsonAdapter(MessageWithChannelResponse)".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MessageWithChannelResponse").append(')')
    }

    /**
     * Reads one JSON object. Required properties that are absent or null throw; the exception
     * message built by `Util` names both the Kotlin property and the JSON key. Keys this adapter
     * does not know are skipped. If a key appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): MessageWithChannelResponse {
        // Each property starts as null so that, after the loop, a null required value means its
        // key never appeared.
        var cid: String? = null
        var createdAt: Date? = null
        var deletedReplyCount: Int? = null
        var html: String? = null
        var id: String? = null
        var mentionedChannel: Boolean? = null
        var mentionedHere: Boolean? = null
        var pinned: Boolean? = null
        var replyCount: Int? = null
        var shadowed: Boolean? = null
        var silent: Boolean? = null
        var text: String? = null
        var type: String? = null
        var updatedAt: Date? = null
        var attachments: List<Attachment>? = null
        var latestReactions: List<ReactionResponse>? = null
        var mentionedUsers: List<UserResponse>? = null
        var ownReactions: List<ReactionResponse>? = null
        var restrictedVisibility: List<String>? = null
        var channel: ChannelResponse? = null
        var custom: Map<String, Any?>? = null
        var reactionCounts: Map<String, Int>? = null
        var reactionScores: Map<String, Int>? = null
        var user: UserResponse? = null
        var command: String? = null
        var deletedAt: Date? = null
        var deletedForMe: Boolean? = null
        var messageTextUpdatedAt: Date? = null
        var mml: String? = null
        var parentId: String? = null
        var pinExpires: Date? = null
        var pinnedAt: Date? = null
        var pollId: String? = null
        var quotedMessageId: String? = null
        var showInChannel: Boolean? = null
        var mentionedGroupIds: List<String>? = null
        var mentionedGroups: List<UserGroupResponse>? = null
        var mentionedRoles: List<String>? = null
        var threadParticipants: List<UserResponse>? = null
        var draft: DraftResponse? = null
        var i18n: Map<String, String>? = null
        var imageLabels: Map<String, List<String>>? = null
        var member: ChannelMemberPartialResponse? = null
        var mentionedChannelMembers: Map<String, ChannelMemberPartialResponse>? = null
        var moderation: ModerationV2Response? = null
        var pinnedBy: UserResponse? = null
        var poll: PollResponseData? = null
        var quotedMessage: MessageResponse? = null
        var reactionGroups: Map<String, ReactionGroupResponse>? = null
        var reminder: ReminderResponseData? = null
        var sharedLocation: SharedLocationResponseData? = null
        // All bits start at 1. Reading a defaulted property clears its bit: mask0 covers branch
        // indices 14 to 31 as bits 14 to 31, and mask1 covers indices 32 to 50 as bits 0 to 18. A
        // bit still set at construction time tells the default-argument constructor to use that
        // parameter's default value.
        var mask0 = -1
        var mask1 = -1
        // Throws if the next token is not the start of an object.
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` matches the next key against `options` and returns its index, or -1 for
            // a key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // The unknown name must be consumed before its value can be skipped;
                    // `skipValue` discards the whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required String: an explicit JSON null throws right away instead of being
                // treated as absent, and no mask bit is touched because cid has no default.
                0 -> cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
                        "cid", reader)

                1 -> createdAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)

                // Non-null Int fields reject null in the same way; an absent key is caught only
                // later, when the constructor is called.
                2 -> deletedReplyCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deletedReplyCount", "deleted_reply_count", reader)

                3 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html",
                        "html", reader)

                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                5 -> mentionedChannel = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mentionedChannel", "mentioned_channel", reader)

                6 -> mentionedHere = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("mentionedHere", "mentioned_here", reader)

                7 -> pinned = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pinned",
                        "pinned", reader)

                8 -> replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
                        "reply_count", reader)

                9 -> shadowed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shadowed",
                        "shadowed", reader)

                10 -> silent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("silent",
                        "silent", reader)

                11 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)

                12 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)

                13 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
                        "updated_at", reader)

                // Attachments has a default value, so besides rejecting null it clears bit 14
                // (0x4000) of mask0. An absent key leaves the bit set, and the default list is
                // used instead.
                14 -> {
                    attachments = listOfAttachmentAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("attachments", "attachments", reader)
                    // `0x4000.inv()` is every bit except bit 14, so the AND clears only that bit:
                    // -1 becomes 0xFFFFBFFF.
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    latestReactions = listOfReactionResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("latestReactions", "latest_reactions", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    mentionedUsers = listOfUserResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("mentionedUsers", "mentioned_users", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    ownReactions = listOfReactionResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("ownReactions", "own_reactions", reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    restrictedVisibility = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("restrictedVisibility", "restricted_visibility", reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                // Channel is required with no default, so no bit is cleared; bit 19 stays set and
                // is part of the expected mask 0x883FFF.
                19 -> {
                    channel = channelResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("channel", "channel", reader)
                }
                20 -> {
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("custom", "custom", reader)
                    mask0 = mask0 and 0x100000.inv()
                }
                21 -> {
                    reactionCounts = mapOfStringIntAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reactionCounts", "reaction_counts", reader)
                    mask0 = mask0 and 0x200000.inv()
                }
                22 -> {
                    reactionScores = mapOfStringIntAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("reactionScores", "reaction_scores", reader)
                    mask0 = mask0 and 0x400000.inv()
                }
                23 -> {
                    user = userResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("user", "user", reader)
                }
                // Nullable defaulted properties accept JSON null as a value. Presence alone clears
                // the bit, so an explicit null overrides the default, while an absent key keeps
                // the default.
                24 -> {
                    command = nullableStringAdapter.fromJson(reader)
                    // 0xfeffffff clears bit 24 for index 24; the `.toInt()` is needed because the
                    // hex literal is larger than Int.MAX_VALUE and is read as a Long.
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    deletedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    deletedForMe = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    messageTextUpdatedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    mml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    pinExpires = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    pinnedAt = nullableDateAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so no conversion is needed; it clears the
                    // sign bit, which is bit 31 for index 31.
                    mask0 = mask0 and 0x7fffffff
                }
                // From index 32 on, the bits go into mask1, starting again at bit 0: index 32 uses
                // 0xfffffffe.
                32 -> {
                    pollId = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0 of mask1 for poll_id.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    quotedMessageId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    showInChannel = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    mentionedGroupIds = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                36 -> {
                    mentionedGroups = nullableListOfUserGroupResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                37 -> {
                    mentionedRoles = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                38 -> {
                    threadParticipants = nullableListOfUserResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                39 -> {
                    draft = nullableDraftResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                40 -> {
                    i18n = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                41 -> {
                    imageLabels = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                42 -> {
                    member = nullableChannelMemberPartialResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                // Index 43 uses bit 43 - 32 = 11 of mask1, so the mask is 0xfffff7ff.
                43 -> {
                    mentionedChannelMembers =
                            nullableMapOfStringChannelMemberPartialResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                44 -> {
                    moderation = nullableModerationV2ResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                45 -> {
                    pinnedBy = nullableUserResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                46 -> {
                    poll = nullablePollResponseDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                47 -> {
                    quotedMessage = nullableMessageResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                48 -> {
                    reactionGroups = nullableMapOfStringReactionGroupResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                49 -> {
                    reminder = nullableReminderResponseDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                50 -> {
                    sharedLocation = nullableSharedLocationResponseDataAdapter.fromJson(reader)
                    // Last key, index 50, clears bit 18 of mask1 (0xfffbffff); 19 bits in total
                    // (indices 32 to 50) are used in mask1.
                    mask1 = mask1 and 0xfffbffff.toInt()
                }
            }
        }
        // Once the object is closed, the masks are compared with the "all defaults supplied"
        // pattern. In mask0 that is 0x883FFF: bits 0 to 13 stay set for the required scalars, bits
        // 19 and 23 stay set for channel and user, and the defaulted bits 14 to 18 and 20 to 31
        // are cleared. In mask1 it is 0xFFF80000, meaning bits 0 to 18 are cleared. For example, a
        // payload without "attachments" leaves mask0 at 0x887FFF, so the reflective path is taken.
        reader.endObject()
        // All fields with defaults were present, so the primary constructor can be used directly.
        return if (mask0 == 0x883FFF && mask1 == 0xFFF80000.toInt()) {
            // Direct call without reflection. The casts on defaulted collections cannot fail here,
            // because a bit is cleared only after a non-null value has been assigned to that
            // variable.
            MessageWithChannelResponse(
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                deletedReplyCount = deletedReplyCount ?: throw
                        Util.missingProperty("deletedReplyCount", "deleted_reply_count", reader),
                html = html ?: throw Util.missingProperty("html", "html", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                mentionedChannel = mentionedChannel ?: throw
                        Util.missingProperty("mentionedChannel", "mentioned_channel", reader),
                mentionedHere = mentionedHere ?: throw
                        Util.missingProperty("mentionedHere", "mentioned_here", reader),
                pinned = pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                replyCount = replyCount ?: throw Util.missingProperty("replyCount", "reply_count",
                        reader),
                shadowed = shadowed ?: throw Util.missingProperty("shadowed", "shadowed", reader),
                silent = silent ?: throw Util.missingProperty("silent", "silent", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                attachments = attachments as List<Attachment>,
                latestReactions = latestReactions as List<ReactionResponse>,
                mentionedUsers = mentionedUsers as List<UserResponse>,
                ownReactions = ownReactions as List<ReactionResponse>,
                restrictedVisibility = restrictedVisibility as List<String>,
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                custom = custom as Map<String, Any?>,
                reactionCounts = reactionCounts as Map<String, Int>,
                reactionScores = reactionScores as Map<String, Int>,
                user = user ?: throw Util.missingProperty("user", "user", reader),
                command = command,
                deletedAt = deletedAt,
                deletedForMe = deletedForMe,
                messageTextUpdatedAt = messageTextUpdatedAt,
                mml = mml,
                parentId = parentId,
                pinExpires = pinExpires,
                pinnedAt = pinnedAt,
                pollId = pollId,
                quotedMessageId = quotedMessageId,
                showInChannel = showInChannel,
                mentionedGroupIds = mentionedGroupIds,
                mentionedGroups = mentionedGroups,
                mentionedRoles = mentionedRoles,
                threadParticipants = threadParticipants,
                draft = draft,
                i18n = i18n,
                imageLabels = imageLabels,
                member = member,
                mentionedChannelMembers = mentionedChannelMembers,
                moderation = moderation,
                pinnedBy = pinnedBy,
                poll = poll,
                quotedMessage = quotedMessage,
                reactionGroups = reactionGroups,
                reminder = reminder,
                sharedLocation = sharedLocation
            )
        } else {
            // Slow path when at least one defaulted key was missing. It looks up the constructor
            // that Kotlin generates for default arguments: all 51 property types in declaration
            // order, then two Int masks, then the marker parameter. The parameter list must match
            // the property order of `MessageWithChannelResponse` exactly, or the lookup throws
            // `NoSuchMethodException`.
            val localConstructor: Constructor<MessageWithChannelResponse> = this.constructorRef ?:
                    MessageWithChannelResponse::class.java.getDeclaredConstructor(String::class.java,
                    Date::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Date::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, ChannelResponse::class.java, Map::class.java,
                    Map::class.java, Map::class.java, UserResponse::class.java, String::class.java,
                    Date::class.java, Boolean::class.javaObjectType, Date::class.java,
                    String::class.java, String::class.java, Date::class.java, Date::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    DraftResponse::class.java, Map::class.java, Map::class.java,
                    ChannelMemberPartialResponse::class.java, Map::class.java,
                    ModerationV2Response::class.java, UserResponse::class.java,
                    PollResponseData::class.java, MessageResponse::class.java, Map::class.java,
                    ReminderResponseData::class.java, SharedLocationResponseData::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Stores the found constructor, so later calls skip the reflective lookup.
                        this.constructorRef = it
                    }

            // Arguments follow the same order as the constructor lookup. Defaulted properties are
            // passed as they are, even when null, because a set mask bit makes the constructor
            // replace them with their default. Required values still throw `missingProperty` if
            // absent. The trailing null fills the marker slot.
            localConstructor.newInstance(
                cid ?: throw Util.missingProperty("cid", "cid", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                deletedReplyCount ?: throw
                        Util.missingProperty("deletedReplyCount", "deleted_reply_count", reader),
                html ?: throw Util.missingProperty("html", "html", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                mentionedChannel ?: throw
                        Util.missingProperty("mentionedChannel", "mentioned_channel", reader),
                mentionedHere ?: throw
                        Util.missingProperty("mentionedHere", "mentioned_here", reader),
                pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                replyCount ?: throw Util.missingProperty("replyCount", "reply_count", reader),
                shadowed ?: throw Util.missingProperty("shadowed", "shadowed", reader),
                silent ?: throw Util.missingProperty("silent", "silent", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                attachments,
                latestReactions,
                mentionedUsers,
                ownReactions,
                restrictedVisibility,
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                custom,
                reactionCounts,
                reactionScores,
                user ?: throw Util.missingProperty("user", "user", reader),
                command,
                deletedAt,
                deletedForMe,
                messageTextUpdatedAt,
                mml,
                parentId,
                pinExpires,
                pinnedAt,
                pollId,
                quotedMessageId,
                showInChannel,
                mentionedGroupIds,
                mentionedGroups,
                mentionedRoles,
                threadParticipants,
                draft,
                i18n,
                imageLabels,
                member,
                mentionedChannelMembers,
                moderation,
                pinnedBy,
                poll,
                quotedMessage,
                reactionGroups,
                reminder,
                sharedLocation,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON key, in the same order as `options`. The nullable
     * delegates write JSON null for null values, and whether those names actually appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MessageWithChannelResponse?) {
        // This adapter does not accept a null root value; callers that need to write null wrap the
        // adapter with `nullSafe()`.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each `name` call must be followed by exactly one value write, or the `JsonWriter` state
        // becomes invalid.
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("created_at")
        dateAdapter.toJson(writer, value_.createdAt)
        writer.name("deleted_reply_count")
        intAdapter.toJson(writer, value_.deletedReplyCount)
        writer.name("html")
        stringAdapter.toJson(writer, value_.html)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("mentioned_channel")
        booleanAdapter.toJson(writer, value_.mentionedChannel)
        writer.name("mentioned_here")
        booleanAdapter.toJson(writer, value_.mentionedHere)
        writer.name("pinned")
        booleanAdapter.toJson(writer, value_.pinned)
        writer.name("reply_count")
        intAdapter.toJson(writer, value_.replyCount)
        writer.name("shadowed")
        booleanAdapter.toJson(writer, value_.shadowed)
        writer.name("silent")
        booleanAdapter.toJson(writer, value_.silent)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        // Defaulted collections are non-null in the model, so they are always written as arrays or
        // objects, never as null.
        writer.name("attachments")
        listOfAttachmentAdapter.toJson(writer, value_.attachments)
        writer.name("latest_reactions")
        listOfReactionResponseAdapter.toJson(writer, value_.latestReactions)
        writer.name("mentioned_users")
        listOfUserResponseAdapter.toJson(writer, value_.mentionedUsers)
        writer.name("own_reactions")
        listOfReactionResponseAdapter.toJson(writer, value_.ownReactions)
        writer.name("restricted_visibility")
        listOfStringAdapter.toJson(writer, value_.restrictedVisibility)
        // The nested channel and user objects are delegated to their own adapters, which write
        // full sub-objects.
        writer.name("channel")
        channelResponseAdapter.toJson(writer, value_.channel)
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("reaction_counts")
        mapOfStringIntAdapter.toJson(writer, value_.reactionCounts)
        writer.name("reaction_scores")
        mapOfStringIntAdapter.toJson(writer, value_.reactionScores)
        writer.name("user")
        userResponseAdapter.toJson(writer, value_.user)
        // From here on, the properties are nullable, and their adapters accept null values.
        writer.name("command")
        nullableStringAdapter.toJson(writer, value_.command)
        writer.name("deleted_at")
        nullableDateAdapter.toJson(writer, value_.deletedAt)
        writer.name("deleted_for_me")
        nullableBooleanAdapter.toJson(writer, value_.deletedForMe)
        writer.name("message_text_updated_at")
        nullableDateAdapter.toJson(writer, value_.messageTextUpdatedAt)
        writer.name("mml")
        nullableStringAdapter.toJson(writer, value_.mml)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value_.parentId)
        writer.name("pin_expires")
        nullableDateAdapter.toJson(writer, value_.pinExpires)
        writer.name("pinned_at")
        nullableDateAdapter.toJson(writer, value_.pinnedAt)
        writer.name("poll_id")
        nullableStringAdapter.toJson(writer, value_.pollId)
        writer.name("quoted_message_id")
        nullableStringAdapter.toJson(writer, value_.quotedMessageId)
        writer.name("show_in_channel")
        nullableBooleanAdapter.toJson(writer, value_.showInChannel)
        // Same shared list adapter as mentioned_roles below, one call per key.
        writer.name("mentioned_group_ids")
        nullableListOfStringAdapter.toJson(writer, value_.mentionedGroupIds)
        writer.name("mentioned_groups")
        nullableListOfUserGroupResponseAdapter.toJson(writer, value_.mentionedGroups)
        writer.name("mentioned_roles")
        nullableListOfStringAdapter.toJson(writer, value_.mentionedRoles)
        writer.name("thread_participants")
        nullableListOfUserResponseAdapter.toJson(writer, value_.threadParticipants)
        writer.name("draft")
        nullableDraftResponseAdapter.toJson(writer, value_.draft)
        writer.name("i18n")
        nullableMapOfStringStringAdapter.toJson(writer, value_.i18n)
        writer.name("image_labels")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value_.imageLabels)
        writer.name("member")
        nullableChannelMemberPartialResponseAdapter.toJson(writer, value_.member)
        // Map values are written through the delegate that `moshi` supplied for
        // `ChannelMemberPartialResponse`.
        writer.name("mentioned_channel_members")
        nullableMapOfStringChannelMemberPartialResponseAdapter.toJson(writer,
                value_.mentionedChannelMembers)
        writer.name("moderation")
        nullableModerationV2ResponseAdapter.toJson(writer, value_.moderation)
        writer.name("pinned_by")
        nullableUserResponseAdapter.toJson(writer, value_.pinnedBy)
        writer.name("poll")
        nullablePollResponseDataAdapter.toJson(writer, value_.poll)
        writer.name("quoted_message")
        nullableMessageResponseAdapter.toJson(writer, value_.quotedMessage)
        writer.name("reaction_groups")
        nullableMapOfStringReactionGroupResponseAdapter.toJson(writer, value_.reactionGroups)
        writer.name("reminder")
        nullableReminderResponseDataAdapter.toJson(writer, value_.reminder)
        // Last key; it matches the last entry in `options`, so reading and writing cover the same
        // 51 keys.
        writer.name("shared_location")
        nullableSharedLocationResponseDataAdapter.toJson(writer, value_.sharedLocation)
        // Closes the object opened by `beginObject`; leaving it out would leave the document
        // unbalanced for the caller.
        writer.endObject()
    }
}
