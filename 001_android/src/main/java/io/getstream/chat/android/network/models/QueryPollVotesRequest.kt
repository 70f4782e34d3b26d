package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Request body for querying poll votes. */
@JsonClass(generateAdapter = true)
public data class QueryPollVotesRequest(
    @Json(name = "limit") val limit: Int? = null,
    /** Pagination parameter, used for fetching the next page. */
    @Json(name = "next") val next: String? = null,
    /** Pagination parameter, used for fetching the previous page. */
    @Json(name = "prev") val prev: String? = null,
    @Json(name = "sort") val sort: List<SortParamRequest>? = emptyList(),
    @Json(name = "filter") val filter: Map<String, Any?>? = emptyMap(),
)
