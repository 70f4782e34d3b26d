/*
 * Poll votes query in which every field defaults to null, so QueryPollVotesRequest() with no
 * arguments is a valid empty body.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryPollVotesRequest(
    public val filter: Map<*, *>? = null,
    public val limit: Int? = null,
    public val next: String? = null,
    public val sort: List<Map<String, Any>>? = null,
)
