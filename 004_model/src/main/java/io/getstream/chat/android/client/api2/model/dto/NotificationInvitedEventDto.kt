/*
 * Holds the fields of a notification-invited chat event, read from JSON by Moshi, with an optional
 * user and a required member.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class NotificationInvitedEventDto(
    val type: String,
    val created_at: Date,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val user: DownstreamUserDto?,
    val member: DownstreamMemberDto,
) : ChatEventDto()
