/*
 * Groups of channels keyed by string, plus a required duration string.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
public data class QueryGroupedChannelsResponse(
  public val groups: Map<String, QueryGroupedChannelsGroup>,
  public val duration: String,
)
