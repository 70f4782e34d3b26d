/*
 * Decodes an internal-only notification for a new thread message, carrying the message, its
 * channel and the thread id together with thread unread counters and participants.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.util.Date

/**
 * thread_id, message_id, watcher_count, channel and message are required, so a payload lacking any
 * of them fails to decode. Unlike the new-message event it has no total_unread_count,
 * unread_channels, unread_count or grouped_unread_channels, only unread_threads and
 * unread_thread_messages, both nullable. type defaults to notification.thread_message_new.
 */
@JsonClass(generateAdapter = true)
internal data class NotificationThreadMessageNewEvent(
    @Json(name = "created_at")
    internal val createdAt: ExactDate,
    @Json(name = "message_id")
    internal val messageId: String,
    @Json(name = "thread_id")
    internal val threadId: String,
    @Json(name = "watcher_count")
    internal val watcherCount: Int,
    @Json(name = "channel")
    internal val channel: ChannelResponse,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "message")
    internal val message: MessageResponse,
    @Json(name = "type")
    internal val type: String = "notification.thread_message_new",
    @Json(name = "channel_id")
    internal val channelId: String? = null,
    @Json(name = "channel_member_count")
    internal val channelMemberCount: Int? = null,
    @Json(name = "channel_message_count")
    internal val channelMessageCount: Int? = null,
    @Json(name = "channel_type")
    internal val channelType: String? = null,
    @Json(name = "cid")
    internal val cid: String? = null,
    @Json(name = "parent_author")
    internal val parentAuthor: String? = null,
    @Json(name = "received_at")
    internal val receivedAt: Date? = null,
    @Json(name = "team")
    internal val team: String? = null,
    @Json(name = "unread_thread_messages")
    internal val unreadThreadMessages: Int? = null,
    @Json(name = "unread_threads")
    internal val unreadThreads: Int? = null,
    @Json(name = "thread_participants")
    internal val threadParticipants: List<UserResponseCommonFields>? = null,
    @Json(name = "channel_custom")
    internal val channelCustom: Map<String, Any?>? = null,
) : WSClientEvent, WSEvent {
    // Each getter returns the decoded type, so an explicit type in the payload overrides the
    // default.
    override fun getWSClientEventType(): String = type
    override fun getWSEventType(): String = type
}
