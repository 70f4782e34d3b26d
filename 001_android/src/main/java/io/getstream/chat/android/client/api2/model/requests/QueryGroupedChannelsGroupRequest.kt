/*
 * Holds a limit, next and prev strings and an optional filter map for one group of a grouped
 * channel query.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QueryGroupedChannelsGroupRequest(
    val limit: Int?,
    val next: String?,
    val prev: String?,
    val filter_conditions: Map<*, *>? = null,
)
