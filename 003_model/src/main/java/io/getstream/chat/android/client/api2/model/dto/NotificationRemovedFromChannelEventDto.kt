/*
 * Carries one chat event's type, exact creation time, optional user, channel ids, channel and
 * member; only user may be null, and Moshi converts it through its own adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class NotificationRemovedFromChannelEventDto(
  public val type: String,
  public val created_at: ExactDate,
  public val user: DownstreamUserDto?,
  public val cid: String,
  public val channel_type: String,
  public val channel_id: String,
  public val channel: DownstreamChannelDto,
  public val member: DownstreamMemberDto
) : ChatEventDto()
