/*
 * Request body for updating a message: the message payload plus two flags that default to false
 * when omitted.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

@JsonClass(generateAdapter = true)
internal data class UpdateMessageRequest(
    val message: UpstreamMessageDto,
    val skip_enrich_url: Boolean = false,
    val skip_push: Boolean = false,
)
