/*
 * Holds an optional filter map, limit, next value and sort list, each null by default.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryPollsRequest(
    val filter: Map<*, *>? = null,
    val limit: Int? = null,
    val next: String? = null,
    val sort: List<Map<String, Any>>? = null,
)
