/*
 * Holds the list of channels returned by a channels query response body.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryChannelsResponse(
  val channels: List<ChannelResponse>
)
