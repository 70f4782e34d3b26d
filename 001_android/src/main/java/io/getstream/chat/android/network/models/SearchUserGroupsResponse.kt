/*
 * User group search response: a required duration and a user group list defaulting to empty when
 * absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SearchUserGroupsResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "user_groups") internal val userGroups: List<UserGroupResponse> = emptyList(),
)
