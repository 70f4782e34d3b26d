/*
 * Request body carrying a list of strings under remove_members, plus an optional message and an
 * optional skip_push flag.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

@JsonClass(generateAdapter = true)
public data class RemoveMembersRequest(
  public val remove_members: List<String>,
  public val message: UpstreamMessageDto?,
  public val skip_push: Boolean?,
)
