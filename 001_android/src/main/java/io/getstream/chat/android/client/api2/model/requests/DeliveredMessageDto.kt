package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

/**
 * Delivered message info used in API request.
 */
@JsonClass(generateAdapter = true)
internal data class DeliveredMessageDto(
    /**
     * Channel ID that contains the message.
     */
    val cid: String,
    /**
     * ID of delivered message.
     */
    val id: String,
)
