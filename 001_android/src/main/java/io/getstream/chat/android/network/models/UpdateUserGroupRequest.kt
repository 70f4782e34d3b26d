/*
 * Carries an update to a user group in which description, name and team id are all optional and
 * default to null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateUserGroupRequest(
    @Json(name = "description")
    internal val description: String? = null,
    @Json(name = "name")
    internal val name: String? = null,
    @Json(name = "team_id")
    internal val teamId: String? = null,
)
