/*
 * Holds a full user record as Moshi reads it: identity, ban and presence flags, unread counters,
 * mutes, devices, teams and privacy settings.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Thirteen properties, banned through updated_at, have neither a default nor a nullable type. If
 * any one of them is missing or null, Moshi throws instead of building a partial user. The
 * counters are Int, so a fractional JSON value fails the read. The five lists and custom fall back
 * to empty when absent, while latest_hidden_channels and teams_role stay null. Mutes arrive as
 * untyped maps through the UserMuteResponse alias. The internal constructor leaves building to
 * this module and to Moshi.
 */
@JsonClass(generateAdapter = true)
public data class FullUserResponse internal constructor(
    @Json(name = "banned")
    internal val banned: Boolean,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "id")
    internal val id: String,
    @Json(name = "invisible")
    internal val invisible: Boolean,
    @Json(name = "language")
    internal val language: String,
    @Json(name = "online")
    internal val online: Boolean,
    @Json(name = "role")
    internal val role: String,
    @Json(name = "shadow_banned")
    internal val shadowBanned: Boolean,
    @Json(name = "total_unread_count")
    internal val totalUnreadCount: Int,
    @Json(name = "unread_channels")
    internal val unreadChannels: Int,
    @Json(name = "unread_count")
    internal val unreadCount: Int,
    @Json(name = "unread_threads")
    internal val unreadThreads: Int,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "blocked_user_ids")
    internal val blockedUserIds: List<String> = emptyList(),
    @Json(name = "channel_mutes")
    internal val channelMutes: List<ChannelMute> = emptyList(),
    @Json(name = "devices")
    internal val devices: List<DeviceResponse> = emptyList(),
    @Json(name = "mutes")
    internal val mutes: List<UserMuteResponse> = emptyList(),
    @Json(name = "teams")
    internal val teams: List<String> = emptyList(),
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "avg_response_time")
    internal val avgResponseTime: Int? = null,
    @Json(name = "ban_expires")
    internal val banExpires: Date? = null,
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
    @Json(name = "latest_hidden_channels")
    internal val latestHiddenChannels: List<String>? = null,
    @Json(name = "privacy_settings")
    internal val privacySettings: PrivacySettingsResponse? = null,
    @Json(name = "teams_role")
    internal val teamsRole: Map<String, String>? = null,
)
