/*
 * Request body for casting a poll vote; vote may be left null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CastPollVoteRequest(
    @Json(name = "vote")
    internal val vote: VoteData? = null,
)
