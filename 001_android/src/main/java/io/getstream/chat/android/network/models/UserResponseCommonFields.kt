/*
 * Models the user fields shared across responses and events: identity, role, language, ban and
 * online flags, timestamps, teams with per-team roles, blocked users, image, name, deactivation
 * and deletion times, and custom data.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Seven fields are required; the three collections default to empty and the rest to null, so
 * consumers must check nullable timestamps such as deletedAt before use. This is the type the ban
 * and unban events carry as their user and creator.
 */
@JsonClass(generateAdapter = true)
public data class UserResponseCommonFields(
    @Json(name = "banned")
    internal val banned: Boolean,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "id")
    internal val id: String,
    @Json(name = "language")
    internal val language: String,
    @Json(name = "online")
    internal val online: Boolean,
    @Json(name = "role")
    internal val role: String,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "blocked_user_ids")
    internal val blockedUserIds: List<String> = emptyList(),
    @Json(name = "teams")
    internal val teams: List<String> = emptyList(),
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "avg_response_time")
    internal val avgResponseTime: Int? = null,
    @Json(name = "deactivated_at")
    internal val deactivatedAt: Date? = null,
    @Json(name = "deleted_at")
    internal val deletedAt: Date? = null,
    @Json(name = "image")
    internal val image: String? = null,
    @Json(name = "last_active")
    internal val lastActive: Date? = null,
    @Json(name = "name")
    internal val name: String? = null,
    @Json(name = "revoke_tokens_issued_before")
    internal val revokeTokensIssuedBefore: Date? = null,
    @Json(name = "teams_role")
    internal val teamsRole: Map<String, String>? = null,
)
