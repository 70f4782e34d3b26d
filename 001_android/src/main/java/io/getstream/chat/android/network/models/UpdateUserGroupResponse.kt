package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response for updating a user group.
 *
 * @property duration The API response duration.
 * @property userGroup The updated user group state from the server.
 */
@JsonClass(generateAdapter = true)
public data class UpdateUserGroupResponse internal constructor(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "user_group") internal val userGroup: UserGroupResponse? = null,
)
