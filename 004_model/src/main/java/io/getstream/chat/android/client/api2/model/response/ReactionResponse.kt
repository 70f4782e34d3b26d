/*
 * Holds the single reaction object read from a response body's reaction field; the property is
 * non-null, so the field must be present.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto

@JsonClass(generateAdapter = true)
internal data class ReactionResponse(
    val reaction: DownstreamReactionDto,
)
