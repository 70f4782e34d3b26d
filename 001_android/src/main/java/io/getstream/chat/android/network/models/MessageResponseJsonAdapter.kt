/*
 * Converts a chat message between its JSON object form and a MessageResponse, using Moshi. The
 * class asks the Moshi instance once, at construction, for one delegate adapter per distinct value
 * type, and fromJson and toJson both use these adapters and the options key table. fromJson reads
 * keys in any order into local variables and uses two bit masks to track which defaulted
 * properties it has seen. If all of them were seen, it calls the primary constructor directly;
 * otherwise it calls Kotlin's default-arguments constructor, found by reflection and cached in
 * constructorRef. toJson writes every property back under its snake_case key in one fixed order.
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
 * Building this adapter requires the Moshi instance to resolve every nested type (Attachment,
 * UserResponse, DraftResponse and so on). If any moshi.adapter lookup below fails, construction
 * throws before any JSON is read.
 */
@Suppress("unused", "DEPRECATION")
internal class MessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageResponse>() {
    /**
     * A name's position in this table is the index that selectName returns in fromJson. Reordering
     * or inserting a name therefore shifts every branch of the when and every mask bit tied to it.
     * toJson spells out the same key strings separately, so a renamed key must be changed in both
     * places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cid",
        "created_at",
        "deleted_reply_count",
        "html",
        "id",
        "mentioned_channel",
        "mentioned_here",
        "pinned",
        "reply_count",
        "shadowed",
        "silent",
        "text",
        "type",
        "updated_at",
        "attachments",
        "latest_reactions",
        "mentioned_users",
        "own_reactions",
        "restricted_visibility",
        "custom",
        "reaction_counts",
        "reaction_scores",
        "user",
        "command",
        "deleted_at",
        "deleted_for_me",
        "message_text_updated_at",
        "mml",
        "parent_id",
        "pin_expires",
        "pinned_at",
        "poll_id",
        "quoted_message_id",
        "show_in_channel",
        "mentioned_group_ids",
        "mentioned_groups",
        "mentioned_roles",
        "thread_participants",
        "draft",
        "i18n",
        "image_labels",
        "member",
        "mentioned_channel_members",
        "moderation",
        "pinned_by",
        "poll",
        "quoted_message",
        "reaction_groups",
        "reminder",
        "shared_location",
    )

    /**
     * One adapter serves cid, html, id, text and type. Because it is non-null, a JSON null for any
     * of these keys makes fromJson throw unexpectedNull at once.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cid",
    )

    /**
     * Used only for the required created_at and updated_at. Optional timestamps go through
     * nullableDateAdapter so that null can be kept. The Date wire format is whatever Date adapter
     * is registered with the Moshi instance.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "createdAt",
    )

    /**
     * Looked up with the primitive int class and shared by deleted_reply_count and reply_count,
     * both required. Moshi's int reading throws on a fractional or out-of-range number instead of
     * truncating it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "deletedReplyCount",
    )

    /**
     * Shared by the five required flags mentioned_channel, mentioned_here, pinned, shadowed and
     * silent. The nullable flags use the boxed adapter further down.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "mentionedChannel",
    )

    /**
     * Non-null list adapter. In fromJson, an explicit JSON null under attachments throws. An
     * absent key instead leaves bit 14 of mask0 set, so the constructor's default is used.
     */
    private val listOfAttachmentAdapter: JsonAdapter<List<Attachment>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Attachment::class.java,
            ),
            emptySet(),
            "attachments",
        )

    /**
     * One instance serves both latest_reactions and own_reactions, since they share the element
     * type.
     */
    private val listOfReactionResponseAdapter: JsonAdapter<List<ReactionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReactionResponse::class.java,
            ),
            emptySet(),
            "latestReactions",
        )

    /**
     * Non-null variant for mentioned_users. thread_participants has the same element type but goes
     * through the separate nullable adapter below, so it can hold null.
     */
    private val listOfUserResponseAdapter: JsonAdapter<List<UserResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UserResponse::class.java,
        ),
        emptySet(),
        "mentionedUsers",
    )

    /**
     * Non-null list of strings for restricted_visibility. mentioned_group_ids and mentioned_roles
     * use the nullable list-of-strings adapter instead.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "restrictedVisibility",
    )

    /**
     * Values are typed Any?, so any JSON value can sit under a custom key. Moshi's Object adapter
     * picks the Kotlin type for each value; for example, JSON numbers come back as Double.
     */
    private val mapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java,
            ),
            emptySet(),
            "custom",
        )

    /**
     * Int is passed as its boxed class because a generic Map cannot hold primitives. Shared by
     * reaction_counts and reaction_scores.
     */
    private val mapOfStringIntAdapter: JsonAdapter<Map<String, Int>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Int::class.javaObjectType,
        ),
        emptySet(),
        "reactionCounts",
    )

    /**
     * Adapter for the required user object. pinned_by has the same type but uses
     * nullableUserResponseAdapter, so it can be null.
     */
    private val userResponseAdapter: JsonAdapter<UserResponse> = moshi.adapter(
        UserResponse::class.java,
        emptySet(),
        "user",
    )

    /**
     * Same String type as stringAdapter, but nullable. It returns null for JSON null without
     * throwing, so the command, mml, parent_id, poll_id and quoted_message_id branches can store
     * null and still clear their mask bit.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "command",
    )

    /**
     * Serves deleted_at, message_text_updated_at, pin_expires and pinned_at. A JSON null is kept
     * as null.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "deletedAt",
    )

    /**
     * Uses the boxed Boolean class, matching the nullable deletedForMe and showInChannel
     * parameters. These are also the two Boolean::class.javaObjectType entries in the reflective
     * constructor lookup.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "deletedForMe",
    )

    /**
     * Shared by mentioned_group_ids and mentioned_roles.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "mentionedGroupIds",
        )

    /**
     * Nullable list for mentioned_groups. A JSON null is stored as null rather than rejected.
     */
    private val nullableListOfUserGroupResponseAdapter:
        JsonAdapter<List<UserGroupResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserGroupResponse::class.java,
            ),
            emptySet(),
            "mentionedGroups",
        )

    /**
     * Nullable list of users for thread_participants.
     */
    private val nullableListOfUserResponseAdapter: JsonAdapter<List<UserResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                UserResponse::class.java,
            ),
            emptySet(),
            "threadParticipants",
        )

    /**
     * Nullable single object for draft.
     */
    private val nullableDraftResponseAdapter: JsonAdapter<DraftResponse?> =
        moshi.adapter(
            DraftResponse::class.java,
            emptySet(),
            "draft",
        )

    /**
     * Nullable string-to-string map for i18n. Each JSON value must be a string for this map's
     * value adapter to accept it.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "i18n",
        )

    /**
     * The value type is itself parameterized, so each key maps to a list of strings, as in {"k":
     * ["a", "b"]}.
     */
    private val nullableMapOfStringListOfStringAdapter:
        JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(
                    List::class.java,
                    String::class.java,
                ),
            ),
            emptySet(),
            "imageLabels",
        )

    /**
     * Nullable single object for member. The same element type also appears as map values in
     * mentioned_channel_members.
     */
    private val nullableChannelMemberPartialResponseAdapter:
        JsonAdapter<ChannelMemberPartialResponse?> =
        moshi.adapter(
            ChannelMemberPartialResponse::class.java,
            emptySet(),
            "member",
        )

    /**
     * Map keyed by string whose values are parsed with the ChannelMemberPartialResponse adapter.
     */
    private val nullableMapOfStringChannelMemberPartialResponseAdapter:
        JsonAdapter<Map<String, ChannelMemberPartialResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ChannelMemberPartialResponse::class.java,
            ),
            emptySet(),
            "mentionedChannelMembers",
        )

    /**
     * Nullable single object for moderation.
     */
    private val nullableModerationV2ResponseAdapter:
        JsonAdapter<ModerationV2Response?> =
        moshi.adapter(
            ModerationV2Response::class.java,
            emptySet(),
            "moderation",
        )

    /**
     * Separate from userResponseAdapter only in nullability; used for pinned_by.
     */
    private val nullableUserResponseAdapter: JsonAdapter<UserResponse?> =
        moshi.adapter(
            UserResponse::class.java,
            emptySet(),
            "pinnedBy",
        )

    private val nullablePollResponseDataAdapter: JsonAdapter<PollResponseData?> =
        moshi.adapter(
            PollResponseData::class.java,
            emptySet(),
            "poll",
        )

    /**
     * Taken from the same Moshi instance for MessageResponse itself. A quoted_message object is
     * therefore parsed recursively as a full MessageResponse, and each nesting level adds one call
     * depth on read and on write.
     */
    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
        moshi.adapter(
            MessageResponse::class.java,
            emptySet(),
            "quotedMessage",
        )

    /**
     * Nullable map of reaction groups keyed by string.
     */
    private val nullableMapOfStringReactionGroupResponseAdapter:
        JsonAdapter<Map<String, ReactionGroupResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ReactionGroupResponse::class.java,
            ),
            emptySet(),
            "reactionGroups",
        )

    /**
     * Nullable single object for reminder.
     */
    private val nullableReminderResponseDataAdapter:
        JsonAdapter<ReminderResponseData?> =
        moshi.adapter(
            ReminderResponseData::class.java,
            emptySet(),
            "reminder",
        )

    /**
     * Nullable single object for shared_location. It is the last of the 50 keys, at option index
     * 49.
     */
    private val nullableSharedLocationResponseDataAdapter:
        JsonAdapter<SharedLocationResponseData?> =
        moshi.adapter(
            SharedLocationResponseData::class.java,
            emptySet(),
            "sharedLocation",
        )

    @Volatile
    private var constructorRef: Constructor<MessageResponse>? = null

    /**
     * The capacity of 37 equals the length of the built text: 21 characters for the prefix with
     * its parenthesis, 15 for MessageResponse and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MessageResponse").append(')')
    }

    /**
     * Expects the reader to be positioned at the start of a JSON object; any other token makes
     * beginObject throw. A null in a required or non-null list field, or a missing required key,
     * ends the read with a JsonDataException built by Util.
     */
    override fun fromJson(reader: JsonReader): MessageResponse {
        // Each property starts as null, meaning not seen yet. Required properties are checked only
        // after the whole object has been read, so the order of keys in the JSON does not matter.
        // If a key is repeated, the last value wins.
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
        // Starting at -1 sets all 32 bits. A bit is cleared when its defaulted property is read.
        // mask0 bit n belongs to option index n for 0–31, and mask1 bit n to index 32 + n. Bits
        // for the required properties (indexes 0–13 and 22) are never cleared and stay set.
        var mask0 = -1
        var mask1 = -1
        // Consumes the opening brace. The loop below runs once per key until the reader reports
        // the end of the object.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the position of the key in options, or -1 if the key is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested objects
                    // included, so an object with extra keys still parses.
                    reader.skipName()
                    reader.skipValue()
                }

                // Branches 0–13 hold required properties and touch no mask. A JSON null throws at
                // once, naming both the Kotlin property and the JSON key. A missing key is
                // reported only after the loop, by missingProperty.
                0 -> {
                    cid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cid", "cid", reader)
                }

                1 -> {
                    createdAt = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }

                2 -> {
                    // Read as a JSON number through the primitive int adapter. Both null and a
                    // missing key make the read fail, because this property has no default.
                    deletedReplyCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "deletedReplyCount",
                            "deleted_reply_count",
                            reader,
                        )
                }

                3 -> {
                    html = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("html", "html", reader)
                }

                4 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                // The first of five required flags read through booleanAdapter. A string such as
                // "true" is not accepted in place of a JSON boolean.
                5 -> {
                    mentionedChannel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mentionedChannel",
                            "mentioned_channel",
                            reader,
                        )
                }

                6 -> {
                    mentionedHere = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mentionedHere",
                            "mentioned_here",
                            reader,
                        )
                }

                7 -> {
                    pinned = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pinned", "pinned", reader)
                }

                8 -> {
                    replyCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyCount", "reply_count", reader)
                }

                9 -> {
                    shadowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shadowed", "shadowed", reader)
                }

                10 -> {
                    silent = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("silent", "silent", reader)
                }

                11 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }

                12 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                // The last required field of the first block. Indexes 0 through 13 are exactly the
                // bits that the fast-path check expects to find still set in mask0.
                13 -> {
                    updatedAt = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "updatedAt",
                            "updated_at",
                            reader,
                        )
                }

                14 -> {
                    // Defaulted but non-null: an explicit null still throws, while an absent key
                    // is handled by the mask below.
                    attachments = listOfAttachmentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "attachments",
                            "attachments",
                            reader,
                        )
                    // 0xffffbfff is 0xffffffff with only bit 14 cleared, that is, not (1 shl 14).
                    // The bit position equals the option index, 14.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    latestReactions =
                        listOfReactionResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "latestReactions",
                                "latest_reactions",
                                reader,
                            )
                    // Index 15: 0xffff7fff clears 1 shl 15.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                16 -> {
                    mentionedUsers = listOfUserResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mentionedUsers",
                            "mentioned_users",
                            reader,
                        )
                    mask0 = mask0 and 0xfffeffff.toInt()
                }

                17 -> {
                    // Reuses the same adapter as latest_reactions and clears bit 17 (0xfffdffff).
                    ownReactions = listOfReactionResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ownReactions",
                            "own_reactions",
                            reader,
                        )
                    mask0 = mask0 and 0xfffdffff.toInt()
                }

                18 -> {
                    restrictedVisibility = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "restrictedVisibility",
                            "restricted_visibility",
                            reader,
                        )
                    mask0 = mask0 and 0xfffbffff.toInt()
                }

                19 -> {
                    // Index 19 clears 1 shl 19 = 0x00080000, giving 0xfff7ffff.
                    custom = mapOfStringNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "custom",
                            "custom",
                            reader,
                        )
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }

                20 -> {
                    // reaction_counts and reaction_scores share mapOfStringIntAdapter and clear
                    // bits 20 and 21 respectively.
                    reactionCounts = mapOfStringIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reactionCounts",
                            "reaction_counts",
                            reader,
                        )
                    mask0 = mask0 and 0xffefffff.toInt()
                }

                21 -> {
                    reactionScores = mapOfStringIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "reactionScores",
                            "reaction_scores",
                            reader,
                        )
                    mask0 = mask0 and 0xffdfffff.toInt()
                }

                // user is required but sits at index 22. Because this branch never clears bit 22,
                // the fast-path check expects that bit to be set: 0x00403fff includes 0x00400000.
                22 -> {
                    user = userResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                }

                23 -> {
                    // Nullable branch. A JSON null is stored and the bit is still cleared, so an
                    // explicit null replaces the constructor default instead of leaving it in
                    // place. Index 23 gives 0xff7fffff; note that bit 22 (user) is skipped.
                    command = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }

                24 -> {
                    deletedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }

                25 -> {
                    // deleted_for_me is a boxed Boolean, so null here is a legal, distinct value,
                    // not just an absent flag.
                    deletedForMe = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }

                26 -> {
                    messageTextUpdatedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }

                27 -> {
                    mml = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }

                28 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }

                29 -> {
                    pinExpires = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }

                30 -> {
                    pinnedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }

                31 -> {
                    // Index 31 is the last bit of mask0.
                    pollId = nullableStringAdapter.fromJson(reader)
                    // 0x7fffffff is already an Int literal, so no toInt() is needed. Clearing the
                    // sign bit makes mask0 non-negative.
                    mask0 = mask0 and 0x7fffffff
                }

                32 -> {
                    // Index 32 is the first key beyond mask0's 32 bits.
                    quotedMessageId = nullableStringAdapter.fromJson(reader)
                    // Bits start again at 0 in mask1: index 32 clears bit 0, giving 0xfffffffe.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }

                33 -> {
                    showInChannel = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }

                34 -> {
                    mentionedGroupIds = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }

                35 -> {
                    mentionedGroups =
                        nullableListOfUserGroupResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }

                36 -> {
                    mentionedRoles = nullableListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }

                37 -> {
                    threadParticipants =
                        nullableListOfUserResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }

                38 -> {
                    draft = nullableDraftResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }

                39 -> {
                    i18n = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }

                40 -> {
                    // Index 40 maps to mask1 bit 8, 1 shl 8 = 0x100, giving 0xfffffeff.
                    imageLabels = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }

                41 -> {
                    member = nullableChannelMemberPartialResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }

                42 -> {
                    mentionedChannelMembers =
                        nullableMapOfStringChannelMemberPartialResponseAdapter.fromJson(
                            reader,
                        )
                    mask1 = mask1 and 0xfffffbff.toInt()
                }

                43 -> {
                    moderation = nullableModerationV2ResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }

                44 -> {
                    pinnedBy = nullableUserResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }

                45 -> {
                    poll = nullablePollResponseDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }

                46 -> {
                    // Parsing recurses into another MessageResponse here, and that nested read
                    // uses its own local masks.
                    quotedMessage = nullableMessageResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }

                47 -> {
                    reactionGroups =
                        nullableMapOfStringReactionGroupResponseAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }

                48 -> {
                    reminder = nullableReminderResponseDataAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }

                49 -> {
                    sharedLocation =
                        nullableSharedLocationResponseDataAdapter.fromJson(reader)
                    // Index 49 maps to mask1 bit 17, 1 shl 17 = 0x00020000, giving 0xfffdffff.
                    // This is the highest bit either mask uses.
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
            }
        }
        // Consumes the closing brace. It throws if the reader is not at the end of the object.
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly.
        if (mask0 == 0x00403fff && mask1 == 0xfffc0000.toInt()) {
            // 0x00403fff is bits 0–13 plus bit 22, exactly the untracked required bits, so
            // equality means bits 14–21 and 23–31 were all cleared. 0xfffc0000 means mask1 bits
            // 0–17 (indexes 32–49) were all cleared. The unchecked list and map casts below run
            // only in this case, when each of those variables holds a non-null value. Required
            // values are still null-checked because the masks do not track them.
            return MessageResponse(
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                createdAt = createdAt
                    ?: throw Util.missingProperty("createdAt", "created_at", reader),
                deletedReplyCount = deletedReplyCount
                    ?: throw Util.missingProperty(
                        "deletedReplyCount",
                        "deleted_reply_count",
                        reader,
                    ),
                html = html ?: throw Util.missingProperty("html", "html", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                mentionedChannel = mentionedChannel
                    ?: throw Util.missingProperty(
                        "mentionedChannel",
                        "mentioned_channel",
                        reader,
                    ),
                mentionedHere = mentionedHere
                    ?: throw Util.missingProperty("mentionedHere", "mentioned_here", reader),
                pinned = pinned ?: throw Util.missingProperty("pinned", "pinned", reader),
                replyCount = replyCount
                    ?: throw Util.missingProperty("replyCount", "reply_count", reader),
                shadowed = shadowed
                    ?: throw Util.missingProperty("shadowed", "shadowed", reader),
                silent = silent ?: throw Util.missingProperty("silent", "silent", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                updatedAt = updatedAt
                    ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                attachments = attachments as List<Attachment>,
                latestReactions = latestReactions as List<ReactionResponse>,
                mentionedUsers = mentionedUsers as List<UserResponse>,
                ownReactions = ownReactions as List<ReactionResponse>,
                restrictedVisibility = restrictedVisibility as List<String>,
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
                sharedLocation = sharedLocation,
            )
        }
        // Reached when at least one defaulted property was absent. The types follow
        // MessageResponse's constructor in declaration order, then two Int masks and the marker
        // that Kotlin appends to its default-arguments constructor. The 50 properties need 50
        // bits, hence two Ints. A non-null Int or Boolean uses the primitive class, and the two
        // nullable Booleans use the boxed one. Any mismatch makes getDeclaredConstructor throw
        // NoSuchMethodException.
        val localConstructor: Constructor<MessageResponse> =
            this.constructorRef ?: MessageResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Date::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Date::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Map::class.java,
                Map::class.java,
                Map::class.java,
                UserResponse::class.java,
                String::class.java,
                Date::class.java,
                Boolean::class.javaObjectType,
                Date::class.java,
                String::class.java,
                String::class.java,
                Date::class.java,
                Date::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                DraftResponse::class.java,
                Map::class.java,
                Map::class.java,
                ChannelMemberPartialResponse::class.java,
                Map::class.java,
                ModerationV2Response::class.java,
                UserResponse::class.java,
                PollResponseData::class.java,
                MessageResponse::class.java,
                Map::class.java,
                ReminderResponseData::class.java,
                SharedLocationResponseData::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        // The masks are passed unchanged. In Kotlin's default-arguments constructor, a set bit on
        // a defaulted parameter means the declared default is substituted. For example, JSON
        // without attachments leaves bit 14 set and attachments null, so the default list is used.
        // Values that were present, including explicit nulls, keep what was parsed. The trailing
        // null fills the marker slot. Exceptions from the constructor surface wrapped in
        // InvocationTargetException.
        return localConstructor.newInstance(
            cid ?: throw Util.missingProperty("cid", "cid", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            deletedReplyCount ?: throw Util.missingProperty(
                "deletedReplyCount",
                "deleted_reply_count",
                reader,
            ),
            html ?: throw Util.missingProperty("html", "html", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            mentionedChannel ?: throw Util.missingProperty(
                "mentionedChannel",
                "mentioned_channel",
                reader,
            ),
            mentionedHere ?: throw Util.missingProperty(
                "mentionedHere",
                "mentioned_here",
                reader,
            ),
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
            null,
        )
    }

    /**
     * Always writes a full object, so it cannot represent a null value itself. The null case must
     * be handled by a nullSafe() wrapper before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in the same order as the options table. Every property is emitted,
        // including those that fromJson would have defaulted when absent.
        writer.beginObject()
        writer.name("cid")
        // Non-null delegates write the value directly. A Kotlin-side null cannot reach them,
        // because these properties are non-null types.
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
        writer.name("custom")
        mapOfStringNullableAnyAdapter.toJson(writer, value_.custom)
        writer.name("reaction_counts")
        mapOfStringIntAdapter.toJson(writer, value_.reactionCounts)
        writer.name("reaction_scores")
        mapOfStringIntAdapter.toJson(writer, value_.reactionScores)
        writer.name("user")
        userResponseAdapter.toJson(writer, value_.user)
        writer.name("command")
        // From here on, a null property makes the nullable delegate write a JSON null. Whether the
        // key then appears or is dropped depends on the writer's serializeNulls setting.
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
        writer.name("mentioned_channel_members")
        nullableMapOfStringChannelMemberPartialResponseAdapter.toJson(
            writer,
            value_.mentionedChannelMembers,
        )
        writer.name("moderation")
        nullableModerationV2ResponseAdapter.toJson(writer, value_.moderation)
        writer.name("pinned_by")
        nullableUserResponseAdapter.toJson(writer, value_.pinnedBy)
        writer.name("poll")
        nullablePollResponseDataAdapter.toJson(writer, value_.poll)
        writer.name("quoted_message")
        // Writes the quoted message recursively through a MessageResponse adapter. Any further
        // quoted message inside it is nested one level deeper.
        nullableMessageResponseAdapter.toJson(writer, value_.quotedMessage)
        writer.name("reaction_groups")
        nullableMapOfStringReactionGroupResponseAdapter.toJson(writer, value_.reactionGroups)
        writer.name("reminder")
        nullableReminderResponseDataAdapter.toJson(writer, value_.reminder)
        writer.name("shared_location")
        nullableSharedLocationResponseDataAdapter.toJson(writer, value_.sharedLocation)
        // Closes the object opened by beginObject. A delegate that throws earlier leaves the
        // writer with the object still open.
        writer.endObject()
    }
}
