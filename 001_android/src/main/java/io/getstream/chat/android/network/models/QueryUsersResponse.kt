/*
 * Holds a query-users reply for Moshi: a required duration string and a user list that defaults to
 * empty.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryUsersResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "users") internal val users: List<FullUserResponse> = emptyList()
)
