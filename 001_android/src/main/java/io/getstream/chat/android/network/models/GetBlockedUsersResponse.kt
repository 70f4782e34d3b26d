/*
 * Holds the blocked-users reply parsed from JSON: a duration string plus a list of blocks, empty
 * when absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetBlockedUsersResponse(
    @Json(name = "duration")
    internal val duration: String,
    @Json(name = "blocks")
    internal val blocks: List<BlockedUserResponse> = emptyList(),
)
