package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * expiration is the only field that may be absent or null.
 */
@JsonClass(generateAdapter = true)
internal data class ChannelUserBannedEventDto(
  val type: String,
  val created_at: Date,
  val cid: String,
  val channel_type: String,
  val channel_id: String,
  val user: DownstreamUserDto,
  val expiration: Date?,
) : ChatEventDto()
