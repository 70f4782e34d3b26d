/*
 * Member list response: duration is required, and members falls back to an empty list when absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MembersResponse(
  @Json(name = "duration") internal val duration: String,
  @Json(name = "members") internal val members: List<ChannelMemberResponse> = emptyList()
)
