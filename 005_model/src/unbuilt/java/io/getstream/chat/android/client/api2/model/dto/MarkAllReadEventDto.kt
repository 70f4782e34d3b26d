/*
 * Carries a mark-all-read event for a user; total_unread_count and unread_channels default to 0
 * when not set.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class MarkAllReadEventDto(
        val type: String,
        val created_at: Date,
        val user: DownstreamUserDto,
        val total_unread_count: Int = 0,
        val unread_channels: Int = 0,
) : ChatEventDto()
