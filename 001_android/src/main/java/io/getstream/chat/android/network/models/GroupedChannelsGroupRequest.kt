/*
 * Describes one group of a grouped query as a limit, next and prev strings and a filter-condition
 * map, all optional, with filterConditions defaulting to an empty map rather than null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GroupedChannelsGroupRequest(
    @Json(name = "limit")
    internal val limit: Int? = null,
    @Json(name = "next")
    internal val next: String? = null,
    @Json(name = "prev")
    internal val prev: String? = null,
    @Json(name = "filter_conditions")
    internal val filterConditions: Map<String, Any?>? = emptyMap(),
)
