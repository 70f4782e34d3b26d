/*
 * Holds a list of polls plus optional next and prev strings, converted by a generated Moshi
 * adapter.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.DownstreamPollDto

@JsonClass(generateAdapter = true)
internal data class QueryPollsResponse(
    val polls: List<DownstreamPollDto>,
    val next: String?,
    val prev: String?,
)
