/*
 * Holds the list of bans returned by a banned-users query response body.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryBannedUsersResponse(
  val bans: List<BannedUserResponse>
)
