/*
 * One user's entry in a reaction group, with a creation time, user id and optional user object.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class ReactionGroupUserResponse(
    @Json(name = "created_at") val createdAt: Date,
    @Json(name = "user_id") val userId: String,
    @Json(name = "user") val user: UserResponse? = null
)
