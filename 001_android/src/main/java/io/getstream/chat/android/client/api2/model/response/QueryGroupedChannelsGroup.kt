/*
 * One group of channels, with an optional unread count and optional next and prev strings.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
public data class QueryGroupedChannelsGroup(
  public val channels: List<ChannelResponse>,
  public val unread_channels: Int?,
  public val next: String?,
  public val prev: String?,
)
