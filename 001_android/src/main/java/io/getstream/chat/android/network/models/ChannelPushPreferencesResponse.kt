/*
 * Server model of a channel's push preferences: the chat level, an optional disabled-until time
 * and nested chat preferences, all optional.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class ChannelPushPreferencesResponse(
    @Json(name = "chat_level")
    internal val chatLevel: String? = null,
    @Json(name = "disabled_until")
    internal val disabledUntil: Date? = null,
    @Json(name = "chat_preferences")
    internal val chatPreferences: ChatPreferencesResponse? = null,
)
