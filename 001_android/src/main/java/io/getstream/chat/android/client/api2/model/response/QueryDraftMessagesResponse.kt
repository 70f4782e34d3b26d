/*
 * One batch of draft messages together with the server's next value, which may be null.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto

@JsonClass(generateAdapter = true)
public data class QueryDraftMessagesResponse(
    public val drafts: List<DownstreamDraftDto>,
    public val next: String?,
)
