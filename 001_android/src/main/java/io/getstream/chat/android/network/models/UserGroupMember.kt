/*
 * Records one user's membership in a user group: the group and user ids, appPk, creation time and
 * an admin flag.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every field is required, so decoding fails if any key is missing.
 */
@JsonClass(generateAdapter = true)
internal data class UserGroupMember(
    @Json(name = "app_pk")
    internal val appPk: Int,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "group_id")
    internal val groupId: String,
    @Json(name = "is_admin")
    internal val isAdmin: Boolean,
    @Json(name = "user_id")
    internal val userId: String,
)
