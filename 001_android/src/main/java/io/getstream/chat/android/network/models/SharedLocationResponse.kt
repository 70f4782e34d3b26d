/*
 * Describes a location shared in a message: the channel and message it belongs to, the sharing
 * user and device, coordinates as latitude and longitude doubles, timestamps and a duration
 * string.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * endAt and the embedded channel and message are optional and default to null when the server
 * leaves them out.
 */
@JsonClass(generateAdapter = true)
internal data class SharedLocationResponse(
    @Json(name = "channel_cid")
    internal val channelCid: String,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "created_by_device_id")
    internal val createdByDeviceId: String,
    @Json(name = "duration")
    internal val duration: String,
    @Json(name = "latitude")
    internal val latitude: Double,
    @Json(name = "longitude")
    internal val longitude: Double,
    @Json(name = "message_id")
    internal val messageId: String,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "user_id")
    internal val userId: String,
    @Json(name = "end_at")
    internal val endAt: Date? = null,
    @Json(name = "channel")
    internal val channel: ChannelResponse? = null,
    @Json(name = "message")
    internal val message: MessageResponse? = null,
)
