/*
 * Holds the result of saving push preferences: a duration string, a map of user preferences and a
 * two-level map of channel preferences, both maps empty when absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UpsertPushPreferencesResponse(
    @Json(name = "duration")
    internal val duration: String,
    @Json(name = "user_channel_preferences")
    internal val userChannelPreferences: Map<String, Map<String, ChannelPushPreferencesResponse>> = emptyMap(),
    @Json(name = "user_preferences")
    internal val userPreferences: Map<String, PushPreferencesResponse> = emptyMap(),
)
