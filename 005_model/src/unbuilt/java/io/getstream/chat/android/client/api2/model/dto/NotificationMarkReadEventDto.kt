/*
 * Holds the fields of a mark-read notification event. generateAdapter lets Moshi supply its JSON
 * adapter, and both counts default to 0 when absent.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NotificationMarkReadEventDto(
    val type: String,
    val created_at: Date,
    val user: DownstreamUserDto,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val total_unread_count: Int = 0,
    val unread_channels: Int = 0,
) : ChatEventDto()
