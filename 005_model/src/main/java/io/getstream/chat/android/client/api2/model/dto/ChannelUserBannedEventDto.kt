package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate
import java.util.Date

/**
 * expiration and shadow are the only fields that may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class ChannelUserBannedEventDto(
  val type: String,
  val created_at: ExactDate,
  val cid: String,
  val channel_type: String,
  val channel_id: String,
  val user: DownstreamUserDto,
  val expiration: Date?,
  val shadow: Boolean?,
) : ChatEventDto()
