/*
 * Decodes a mark-read notification carrying required unread totals plus optional channel, thread,
 * last-read message and user details; both event-type methods return the type field.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.util.Date

/**
 * Unlike the other notification events here, total_unread_count, unread_channels and unread_count
 * are required Ints, so a payload missing any of them fails to decode, while channel, which
 * several sibling events require, is nullable. The thread fields (thread_id, thread,
 * unread_thread_messages, unread_threads) are independent nullables. Visibility is internal, and
 * type defaults to notification.mark_read.
 */
@JsonClass(generateAdapter = true)
internal data class NotificationMarkReadEvent(
    @Json(name = "created_at")
    internal val createdAt: ExactDate,
    @Json(name = "total_unread_count")
    internal val totalUnreadCount: Int,
    @Json(name = "unread_channels")
    internal val unreadChannels: Int,
    @Json(name = "unread_count")
    internal val unreadCount: Int,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "type")
    internal val type: String = "notification.mark_read",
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
    @Json(name = "last_read_message_id")
    internal val lastReadMessageId: String? = null,
    @Json(name = "received_at")
    internal val receivedAt: Date? = null,
    @Json(name = "team")
    internal val team: String? = null,
    @Json(name = "thread_id")
    internal val threadId: String? = null,
    @Json(name = "unread_thread_messages")
    internal val unreadThreadMessages: Int? = null,
    @Json(name = "unread_threads")
    internal val unreadThreads: Int? = null,
    @Json(name = "channel")
    internal val channel: ChannelResponse? = null,
    @Json(name = "channel_custom")
    internal val channelCustom: Map<String, Any?>? = null,
    @Json(name = "grouped_unread_channels")
    internal val groupedUnreadChannels: Map<String, Int>? = null,
    @Json(name = "thread")
    internal val thread: ThreadResponse? = null,
    @Json(name = "user")
    internal val user: UserResponseCommonFields? = null,
) : WSClientEvent, WSEvent {
    // Returns the decoded type unchanged, whether or not it matches the default.
    override fun getWSClientEventType(): String = type
    override fun getWSEventType(): String = type
}
