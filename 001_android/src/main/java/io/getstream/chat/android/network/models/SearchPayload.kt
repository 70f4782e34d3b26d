/*
 * Carries a search request body: channel filter conditions, optional paging by limit and offset or
 * by a next cursor, sort order, an optional text query and message filter conditions, message
 * options and two backend switches.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only filterConditions has a non-null default; every other field starts null, so a caller sets
 * just what the search needs.
 */
@JsonClass(generateAdapter = true)
internal data class SearchPayload(
    @Json(name = "filter_conditions")
    internal val filterConditions: Map<String, Any?> = emptyMap(),
    @Json(name = "force_default_search")
    internal val forceDefaultSearch: Boolean? = null,
    @Json(name = "force_sql_v2_backend")
    internal val forceSqlV2Backend: Boolean? = null,
    @Json(name = "limit")
    internal val limit: Int? = null,
    @Json(name = "next")
    internal val next: String? = null,
    @Json(name = "offset")
    internal val offset: Int? = null,
    @Json(name = "query")
    internal val query: String? = null,
    @Json(name = "sort")
    internal val sort: List<SortParamRequest>? = null,
    @Json(name = "message_filter_conditions")
    internal val messageFilterConditions: Map<String, Any?>? = null,
    @Json(name = "message_options")
    internal val messageOptions: MessageOptions? = null,
)
