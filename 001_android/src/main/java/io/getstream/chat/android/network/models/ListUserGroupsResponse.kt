/*
 * Holds a user-group list reply; userGroups becomes an empty list when the JSON omits user_groups.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ListUserGroupsResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "user_groups") internal val userGroups: List<UserGroupResponse> = emptyList(),
)
