/*
 * New-message notification carrying the full channel and message. When absent, total_unread_count
 * and unread_channels read as 0, and grouped_unread_channels, a map of String keys to Int counts,
 * reads as null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class NotificationMessageNewEventDto(
    public val type: String,
    public val created_at: ExactDate,
    public val cid: String,
    public val channel_type: String,
    public val channel_id: String,
    public val channel: DownstreamChannelDto,
    public val message: DownstreamMessageDto,
    public val total_unread_count: Int = 0,
    public val unread_channels: Int = 0,
    public val grouped_unread_channels: Map<String, Int>? = null,
) : ChatEventDto()
