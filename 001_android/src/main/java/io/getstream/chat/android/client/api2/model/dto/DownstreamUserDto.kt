/*
 * A user as the server sends it, used for message authors, mentions and event actors across these
 * DTOs. Besides profile fields such as name, image, role and language, it holds unread counters,
 * mutes, channel mutes, blocked user ids, push preferences and privacy settings.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.models.ChannelMute
import io.getstream.chat.android.network.models.PrivacySettingsResponse
import io.getstream.chat.android.network.models.PushPreferencesResponse
import io.getstream.chat.android.network.models.UserMuteResponse
import java.util.Date

/**
 * id, role, banned, online and extraData are required. When absent, the four unread counters read
 * as 0 and teams reads as empty, while other nullable fields read as null. devices is internal, so
 * it is visible only inside this module.
 */
@JsonClass(generateAdapter = true)
public data class DownstreamUserDto internal constructor(
    public val id: String,
    public val name: String?,
    public val image: String?,
    public val role: String,
    public val invisible: Boolean? = null,
    public val privacy_settings: PrivacySettingsResponse?,
    public val language: String?,
    public val banned: Boolean,
    internal val devices: List<DeviceDto>?,
    public val online: Boolean,
    public val created_at: Date?,
    public val deactivated_at: Date?,
    public val updated_at: Date?,
    public val last_active: Date?,
    public val total_unread_count: Int = 0,
    public val unread_channels: Int = 0,
    public val unread_count: Int = 0,
    public val unread_threads: Int = 0,
    public val mutes: List<UserMuteResponse>?,
    public val teams: List<String> = emptyList(),
    public val teams_role: Map<String, String>?,
    public val channel_mutes: List<ChannelMute>?,
    public val blocked_user_ids: List<String>?,
    public val avg_response_time: Long?,
    public val push_preferences: PushPreferencesResponse?,
    public val extraData: Map<String, Any>,
)
