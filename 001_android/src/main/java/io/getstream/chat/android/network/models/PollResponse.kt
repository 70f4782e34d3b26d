/*
 * Pairs the decoded poll data with a required duration string; both fields must be present.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PollResponse(
    @Json(name = "duration")
    internal val duration: String,
    @Json(name = "poll")
    internal val poll: PollResponseData,
)
