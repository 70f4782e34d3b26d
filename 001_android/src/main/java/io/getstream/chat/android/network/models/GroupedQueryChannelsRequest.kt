/*
 * Holds the top-level grouped channel query: an optional limit, presence and watch flags, sort
 * parameters and named GroupedChannelsGroupRequest entries, with sort and groups defaulting to
 * empty collections instead of null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GroupedQueryChannelsRequest(
    @Json(name = "limit")
    internal val limit: Int? = null,
    @Json(name = "presence")
    internal val presence: Boolean? = null,
    @Json(name = "watch")
    internal val watch: Boolean? = null,
    @Json(name = "sort")
    internal val sort: List<SortParamRequest>? = listOf(),
    @Json(name = "groups")
    internal val groups: Map<String, GroupedChannelsGroupRequest>? = mapOf(),
)
