/*
 * Extends the thread model with the latest replies, per-user read states and a draft, alongside
 * the same counts, title, timestamps, participants and embedded channel, creator and parent
 * message as the thread response.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The constructor is internal, as for the thread response; latestReplies and custom fall back to
 * empty when missing, while read, threadParticipants and draft fall back to null, so callers must
 * tell an empty list from an absent one.
 */
@JsonClass(generateAdapter = true)
public data class ThreadStateResponse internal constructor(
    @Json(name = "active_participant_count")
    internal val activeParticipantCount: Int,
    @Json(name = "channel_cid")
    internal val channelCid: String,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "created_by_user_id")
    internal val createdByUserId: String,
    @Json(name = "parent_message_id")
    internal val parentMessageId: String,
    @Json(name = "participant_count")
    internal val participantCount: Int,
    @Json(name = "reply_count")
    internal val replyCount: Int,
    @Json(name = "title")
    internal val title: String,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "latest_replies")
    internal val latestReplies: List<MessageResponse> = emptyList(),
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "deleted_at")
    internal val deletedAt: Date? = null,
    @Json(name = "last_message_at")
    internal val lastMessageAt: Date? = null,
    @Json(name = "read")
    internal val read: List<ReadStateResponse>? = null,
    @Json(name = "thread_participants")
    internal val threadParticipants: List<ThreadParticipant>? = null,
    @Json(name = "channel")
    internal val channel: ChannelResponse? = null,
    @Json(name = "created_by")
    internal val createdBy: UserResponse? = null,
    @Json(name = "draft")
    internal val draft: DraftResponse? = null,
    @Json(name = "parent_message")
    internal val parentMessage: MessageResponse? = null,
)
