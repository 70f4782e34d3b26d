/*
 * Invite-accepted notification in which every field is required. member uses the network channel
 * member shape through the DownstreamMemberDto alias, alongside the full channel.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class NotificationInviteAcceptedEventDto(
    public val type: String,
    public val created_at: ExactDate,
    public val cid: String,
    public val channel_type: String,
    public val channel_id: String,
    public val user: DownstreamUserDto,
    public val member: DownstreamMemberDto,
    public val channel: DownstreamChannelDto,
) : ChatEventDto()
