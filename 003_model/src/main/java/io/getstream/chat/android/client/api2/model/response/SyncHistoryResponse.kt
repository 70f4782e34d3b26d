/*
 * Carries the list of chat events decoded from a sync history response body.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.ChatEventDto

@JsonClass(generateAdapter = true)
data class SyncHistoryResponse(
    val events: List<ChatEventDto>
)
