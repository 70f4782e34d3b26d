/*
 * Holds a message as Moshi reads it from server responses. It carries text forms, counters, flags,
 * reactions, mentions, attachments and optional links to a parent, poll, draft, reminder, shared
 * location and quoted message. Users come through the api2 DTO aliases, and several nested objects
 * stay untyped maps through aliases. quoted_message uses this same class, so one message can nest
 * another, each level read with the same rules.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Fourteen scalar keys, cid through updated_at, plus user have no default and are not nullable; if
 * any is missing or null, Moshi fails the whole message, nested quoted messages included. The
 * first five lists and the custom, reaction_counts and reaction_scores maps become empty when
 * absent. The later optional lists and maps stay null, so code reading mentioned_groups or
 * thread_participants must handle null, not just empty. reaction_counts and reaction_scores hold
 * Int values, so a fractional count fails the read. draft, member, reminder and
 * mentioned_channel_members values are untyped JSON maps.
 */
@JsonClass(generateAdapter = true)
public data class MessageResponse internal constructor(
    @Json(name = "cid")
    internal val cid: String,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "deleted_reply_count")
    internal val deletedReplyCount: Int,
    @Json(name = "html")
    internal val html: String,
    @Json(name = "id")
    internal val id: String,
    @Json(name = "mentioned_channel")
    internal val mentionedChannel: Boolean,
    @Json(name = "mentioned_here")
    internal val mentionedHere: Boolean,
    @Json(name = "pinned")
    internal val pinned: Boolean,
    @Json(name = "reply_count")
    internal val replyCount: Int,
    @Json(name = "shadowed")
    internal val shadowed: Boolean,
    @Json(name = "silent")
    internal val silent: Boolean,
    @Json(name = "text")
    internal val text: String,
    @Json(name = "type")
    internal val type: String,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "attachments")
    internal val attachments: List<Attachment> = emptyList(),
    @Json(name = "latest_reactions")
    internal val latestReactions: List<ReactionResponse> = emptyList(),
    @Json(name = "mentioned_users")
    internal val mentionedUsers: List<UserResponse> = emptyList(),
    @Json(name = "own_reactions")
    internal val ownReactions: List<ReactionResponse> = emptyList(),
    @Json(name = "restricted_visibility")
    internal val restrictedVisibility: List<String> = emptyList(),
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "reaction_counts")
    internal val reactionCounts: Map<String, Int> = emptyMap(),
    @Json(name = "reaction_scores")
    internal val reactionScores: Map<String, Int> = emptyMap(),
    @Json(name = "user")
    internal val user: UserResponse,
    @Json(name = "command")
    internal val command: String? = null,
    @Json(name = "deleted_at")
    internal val deletedAt: Date? = null,
    @Json(name = "deleted_for_me")
    internal val deletedForMe: Boolean? = null,
    @Json(name = "message_text_updated_at")
    internal val messageTextUpdatedAt: Date? = null,
    @Json(name = "mml")
    internal val mml: String? = null,
    @Json(name = "parent_id")
    internal val parentId: String? = null,
    @Json(name = "pin_expires")
    internal val pinExpires: Date? = null,
    @Json(name = "pinned_at")
    internal val pinnedAt: Date? = null,
    @Json(name = "poll_id")
    internal val pollId: String? = null,
    @Json(name = "quoted_message_id")
    internal val quotedMessageId: String? = null,
    @Json(name = "show_in_channel")
    internal val showInChannel: Boolean? = null,
    @Json(name = "mentioned_group_ids")
    internal val mentionedGroupIds: List<String>? = null,
    @Json(name = "mentioned_groups")
    internal val mentionedGroups: List<UserGroupResponse>? = null,
    @Json(name = "mentioned_roles")
    internal val mentionedRoles: List<String>? = null,
    @Json(name = "thread_participants")
    internal val threadParticipants: List<UserResponse>? = null,
    @Json(name = "draft")
    internal val draft: DraftResponse? = null,
    @Json(name = "i18n")
    internal val i18n: Map<String, String>? = null,
    @Json(name = "image_labels")
    internal val imageLabels: Map<String, List<String>>? = null,
    @Json(name = "member")
    internal val member: ChannelMemberPartialResponse? = null,
    @Json(name = "mentioned_channel_members")
    internal val mentionedChannelMembers: Map<String, ChannelMemberPartialResponse>? = null,
    @Json(name = "moderation")
    internal val moderation: ModerationV2Response? = null,
    @Json(name = "pinned_by")
    internal val pinnedBy: UserResponse? = null,
    @Json(name = "poll")
    internal val poll: PollResponseData? = null,
    @Json(name = "quoted_message")
    internal val quotedMessage: MessageResponse? = null,
    @Json(name = "reaction_groups")
    internal val reactionGroups: Map<String, ReactionGroupResponse>? = null,
    @Json(name = "reminder")
    internal val reminder: ReminderResponseData? = null,
    @Json(name = "shared_location")
    internal val sharedLocation: SharedLocationResponseData? = null,
)
