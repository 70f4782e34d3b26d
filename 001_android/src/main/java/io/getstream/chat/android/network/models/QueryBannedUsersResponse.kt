/*
 * Response to a banned-users query: a required duration plus a ban list defaulting to empty.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QueryBannedUsersResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "bans") internal val bans: List<BanResponse> = emptyList(),
)
