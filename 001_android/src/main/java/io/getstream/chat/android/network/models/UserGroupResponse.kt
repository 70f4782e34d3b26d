/*
 * Describes a user group as read from network JSON, with @Json names mapping snake_case keys onto
 * properties. The four required fields have no defaults, while the optional text fields default to
 * null and members defaults to an empty list.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UserGroupResponse(
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "id")
    internal val id: String,
    @Json(name = "name")
    internal val name: String,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "created_by")
    internal val createdBy: String? = null,
    @Json(name = "description")
    internal val description: String? = null,
    @Json(name = "team_id")
    internal val teamId: String? = null,
    @Json(name = "members")
    internal val members: List<UserGroupMember>? = emptyList(),
)
