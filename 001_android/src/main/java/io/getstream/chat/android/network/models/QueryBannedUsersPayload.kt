/*
 * Builds the request body for querying bans, combining filter conditions with optional
 * creation-time bounds, paging and sort parameters.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * filter_conditions is non-null with an empty-map default, so it is always encoded as an object.
 * The four created_at bounds are independent, so setting both after and after_or_equal sends both.
 */
@JsonClass(generateAdapter = true)
internal data class QueryBannedUsersPayload(
    @Json(name = "filter_conditions")
    internal val filterConditions: Map<String, Any?> = emptyMap(),
    @Json(name = "created_at_after")
    internal val createdAtAfter: Date? = null,
    @Json(name = "created_at_after_or_equal")
    internal val createdAtAfterOrEqual: Date? = null,
    @Json(name = "created_at_before")
    internal val createdAtBefore: Date? = null,
    @Json(name = "created_at_before_or_equal")
    internal val createdAtBeforeOrEqual: Date? = null,
    @Json(name = "exclude_expired_bans")
    internal val excludeExpiredBans: Boolean? = null,
    @Json(name = "limit")
    internal val limit: Int? = null,
    @Json(name = "offset")
    internal val offset: Int? = null,
    @Json(name = "sort")
    internal val sort: List<SortParamRequest>? = null,
)
