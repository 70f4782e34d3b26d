/*
 * Request body for a channel update: the fields to set in data, plus an optional message sent
 * alongside.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

@JsonClass(generateAdapter = true)
public data class UpdateChannelRequest(
    public val data: Map<String, Any>,
    public val message: UpstreamMessageDto?,
)
