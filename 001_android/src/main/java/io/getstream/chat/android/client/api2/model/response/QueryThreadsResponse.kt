/*
 * Holds one page of thread query results; Moshi finds QueryThreadsResponseJsonAdapter for it
 * through the @JsonClass annotation.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamThreadDto

@JsonClass(generateAdapter = true)
internal data class QueryThreadsResponse(
    val threads: List<DownstreamThreadDto>,
    val duration: String,
    val prev: String?,
    val next: String?,
)
