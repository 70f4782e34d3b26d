/*
 * Holds the thread query options. Every field is nullable with a null default, so an empty
 * instance is valid and each limit, paging string, sort list or filter map is set independently.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryThreadsRequest(
    @Json(name = "limit")
    internal val limit: Int? = null,
    @Json(name = "member_limit")
    internal val memberLimit: Int? = null,
    @Json(name = "next")
    internal val next: String? = null,
    @Json(name = "participant_limit")
    internal val participantLimit: Int? = null,
    @Json(name = "prev")
    internal val prev: String? = null,
    @Json(name = "reply_limit")
    internal val replyLimit: Int? = null,
    @Json(name = "watch")
    internal val watch: Boolean? = null,
    @Json(name = "sort")
    internal val sort: List<SortParamRequest>? = null,
    @Json(name = "filter")
    internal val filter: Map<String, Any?>? = null,
)
