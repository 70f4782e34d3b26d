/*
 * Holds a parsed thread-query reply: a required duration, a thread list that defaults to empty,
 * and optional next and prev strings.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QueryThreadsResponse(
    @Json(name = "duration") val duration: String,
    @Json(name = "threads") val threads: List<ThreadStateResponse> = emptyList(),
    @Json(name = "next") val next: String? = null,
    @Json(name = "prev") val prev: String? = null,
)
