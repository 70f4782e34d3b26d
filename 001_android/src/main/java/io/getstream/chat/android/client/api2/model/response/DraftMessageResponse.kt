/*
 * Wraps the one draft object that a response body returns under its draft key.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto

@JsonClass(generateAdapter = true)
internal data class DraftMessageResponse(
    public val draft: DownstreamDraftDto,
)
