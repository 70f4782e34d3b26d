/*
 * Body of a channel mute request; expiration may be null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MuteChannelRequest(
    public val channel_cid: String,
    public val expiration: Int?,
)
