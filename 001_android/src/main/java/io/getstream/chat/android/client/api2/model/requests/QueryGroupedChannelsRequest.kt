/*
 * Request body for a grouped channel query: an overall limit, per-group settings keyed by string,
 * required watch and presence flags, and an optional sort list.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class QueryGroupedChannelsRequest(
    val limit: Int?,
    val groups: Map<String, QueryGroupedChannelsGroupRequest>?,
    val watch: Boolean,
    val presence: Boolean,
    val sort: List<Map<String, Any>>? = null,
)
