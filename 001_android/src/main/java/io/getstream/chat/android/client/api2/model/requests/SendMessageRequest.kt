/*
 * Wraps the message request model. skip_push and skip_enrich_url default to false, so callers set
 * only the ones they change.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

@JsonClass(generateAdapter = true)
internal data class SendMessageRequest(
    val message: UpstreamMessageDto,
    val skip_push: Boolean = false,
    val skip_enrich_url: Boolean = false,
)
