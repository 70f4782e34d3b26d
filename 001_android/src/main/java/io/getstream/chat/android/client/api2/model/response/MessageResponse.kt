/*
 * Carries the message from a response body plus an optional string map of pending message
 * metadata, null when absent.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto

@JsonClass(generateAdapter = true)
internal data class MessageResponse(
    val message: DownstreamMessageDto,
    val pending_message_metadata: Map<String, String>? = null,
)
