/*
 * A chat message as the server sends it, read by a Moshi-generated adapter. The type nests itself:
 * quoted_message holds another DownstreamMessageDto, so a quoted chain is read depth first, one
 * nested object per level. The author, mentions, pinned_by and thread participants use
 * DownstreamUserDto, while reactions, polls, moderation, shared locations and member data use the
 * network models directly.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.models.Attachment
import io.getstream.chat.android.network.models.ChannelMemberPartialResponse
import io.getstream.chat.android.network.models.ModerationV2Response
import io.getstream.chat.android.network.models.PollResponseData
import io.getstream.chat.android.network.models.ReactionGroupResponse
import io.getstream.chat.android.network.models.ReactionResponse
import io.getstream.chat.android.network.models.SharedLocationResponseData
import io.getstream.chat.android.network.models.UserGroupResponse
import java.util.Date

/**
 * Fields with a non-null type and no default must be present, or the read fails. These are
 * attachments, cid, created_at, html, id, both reaction lists, mentioned_users, the reply counts,
 * silent, text, type, updated_at, user and extraData. Nullable fields without a default, such as
 * deleted_at or deleted_for_me, read as null when absent. pinned, shadowed and show_in_channel
 * read as false, and i18n, mentioned_roles, mentioned_groups and thread_participants read as
 * empty.
 */
@JsonClass(generateAdapter = true)
public data class DownstreamMessageDto internal constructor(
    public val attachments: List<Attachment>,
    public val channel: ChannelInfoDto?,
    public val cid: String,
    public val command: String?,
    public val created_at: Date,
    public val deleted_at: Date?,
    public val html: String,
    public val i18n: Map<String, String> = emptyMap(),
    public val id: String,
    internal val latest_reactions: List<ReactionResponse>,
    public val mentioned_users: List<DownstreamUserDto>,
    public val mentioned_here: Boolean? = null,
    public val mentioned_channel: Boolean? = null,
    internal val mentioned_groups: List<UserGroupResponse> = emptyList(),
    public val mentioned_roles: List<String> = emptyList(),
    internal val own_reactions: List<ReactionResponse>,
    public val parent_id: String?,
    public val pin_expires: Date?,
    public val pinned: Boolean = false,
    public val pinned_at: Date?,
    public val message_text_updated_at: Date?,
    public val pinned_by: DownstreamUserDto?,
    public val quoted_message: DownstreamMessageDto?,
    public val quoted_message_id: String?,
    public val reaction_counts: Map<String, Int>?,
    public val reaction_scores: Map<String, Int>?,
    internal val reaction_groups: Map<String, ReactionGroupResponse>?,
    public val reply_count: Int,
    public val deleted_reply_count: Int,
    public val shadowed: Boolean = false,
    public val show_in_channel: Boolean = false,
    public val silent: Boolean,
    public val text: String,
    public val thread_participants: List<DownstreamUserDto> = emptyList(),
    public val type: String,
    public val updated_at: Date,
    public val user: DownstreamUserDto,
    public val moderation_details: DownstreamModerationDetailsDto? = null,
    public val moderation: ModerationV2Response? = null,
    public val poll: PollResponseData? = null,
    public val reminder: DownstreamReminderInfoDto? = null,
    internal val shared_location: SharedLocationResponseData? = null,
    public val member: ChannelMemberPartialResponse? = null,
    public val mentioned_channel_members: Map<String, ChannelMemberPartialResponse>? = null,
    public val deleted_for_me: Boolean?,
    public val extraData: Map<String, Any>,
)
