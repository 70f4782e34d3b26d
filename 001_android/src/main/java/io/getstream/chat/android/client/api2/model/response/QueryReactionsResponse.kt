/*
 * Holds a list of reactions and an optional next string, converted by a generated Moshi adapter.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.DownstreamReactionDto

@JsonClass(generateAdapter = true)
internal data class QueryReactionsResponse(
    val reactions: List<DownstreamReactionDto>,
    val next: String?
)
