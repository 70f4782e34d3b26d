/*
 * Holds a decoded search response in which only duration is required; results falls back to an
 * empty list, and the paging cursors and warning to null, when absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SearchResponse(
    @Json(name = "duration")
    internal val duration: String,

    @Json(name = "results")
    internal val results: List<SearchResult> = emptyList(),

    @Json(name = "next")
    internal val next: String? = null,

    @Json(name = "previous")
    internal val previous: String? = null,

    @Json(name = "results_warning")
    internal val resultsWarning: SearchWarning? = null,
)
