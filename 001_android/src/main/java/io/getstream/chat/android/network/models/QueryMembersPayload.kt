/*
 * Builds the request body for querying channel members; type is the only required field, and
 * filter_conditions always encodes as an object, empty by default.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id is nullable, so a query can carry only a channel type.
 */
@JsonClass(generateAdapter = true)
internal data class QueryMembersPayload(
    @Json(name = "type")
    internal val type: String,
    @Json(name = "filter_conditions")
    internal val filterConditions: Map<String, Any?> = emptyMap(),
    @Json(name = "id")
    internal val id: String? = null,
    @Json(name = "limit")
    internal val limit: Int? = null,
    @Json(name = "offset")
    internal val offset: Int? = null,
    @Json(name = "members")
    internal val members: List<ChannelMemberRequest>? = null,
    @Json(name = "sort")
    internal val sort: List<SortParamRequest>? = null,
)
