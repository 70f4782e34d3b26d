/*
 * Holds the single-message reply from JSON: a duration string and the message with its channel,
 * both required.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetMessageResponse(
    @Json(name = "duration")
    internal val duration: String,
    @Json(name = "message")
    internal val message: MessageWithChannelResponse,
)
