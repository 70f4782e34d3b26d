/*
 * Holds one bucket of a grouped channel query: its channels, which default to an empty list when
 * absent, the optional next and prev strings, and an optional unread count.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GroupedChannelsBucket(
    @Json(name = "channels")
    internal val channels: List<ChannelStateResponseFields> = emptyList(),
    @Json(name = "next")
    internal val next: String? = null,
    @Json(name = "prev")
    internal val prev: String? = null,
    @Json(name = "unread_channels")
    internal val unreadChannels: Int? = null,
)
