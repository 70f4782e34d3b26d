/*
 * Body for a channel list query. filter_conditions and sort are free JSON shapes, offset and limit
 * page the result, and message_limit and member_limit may be null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryChannelsRequest(
    public val filter_conditions: Map<*, *>,
    public val offset: Int,
    public val limit: Int,
    public val sort: List<Map<String, Any>>,
    public val message_limit: Int?,
    public val member_limit: Int?,
    public val state: Boolean,
    public val watch: Boolean,
    public val presence: Boolean,
)
