/*
 * Request body listing the channel cids to mute, with an optional expiration; if the cids are
 * absent, they default to an empty list.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MuteChannelRequest(
    @Json(name = "expiration") internal val expiration: Int? = null,
    @Json(name = "channel_cids") internal val channelCids: List<String>? = emptyList(),
)
