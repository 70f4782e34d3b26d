/*
 * Holds the notification of a new thread message: its channel, its exact creation time and the
 * user's unread thread counts.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * No field is nullable or has a default, so any missing or null key fails the read.
 */
@JsonClass(generateAdapter = true)
public data class NotificationThreadMessageNewEventDto(
    public val type: String,
    public val cid: String,
    public val channel_id: String,
    public val channel_type: String,
    public val message: DownstreamMessageDto,
    public val channel: DownstreamChannelDto,
    public val created_at: ExactDate,
    public val unread_threads: Int,
    public val unread_thread_messages: Int,
) : ChatEventDto()
