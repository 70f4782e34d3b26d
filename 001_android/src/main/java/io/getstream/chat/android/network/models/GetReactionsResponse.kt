/*
 * Holds a reactions list and a duration string read from JSON; reactions is an empty list when the
 * key is absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetReactionsResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "reactions") internal val reactions: List<ReactionResponse> = emptyList(),
)
