/*
 * Thread query body in which every field has a default: filter, sort, next and prev default to
 * null, watch to false, and the four limits to 0.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryThreadsRequest(
    public val filter: Map<out Any?, Any?>? = null,
    public val sort: List<Map<String, Any>>? = null,
    public val watch: Boolean = false,
    public val limit: Int = 0,
    public val member_limit: Int = 0,
    public val next: String? = null,
    public val participant_limit: Int = 0,
    public val prev: String? = null,
    public val reply_limit: Int = 0,
)
