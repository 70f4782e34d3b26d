/*
 * Carries an upstream message to update, and skip_enrich_url defaults to false when it is omitted.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamMessageDto

@JsonClass(generateAdapter = true)
public data class UpdateMessageRequest(
    val message: UpstreamMessageDto,
    val skip_enrich_url: Boolean = false,
)
