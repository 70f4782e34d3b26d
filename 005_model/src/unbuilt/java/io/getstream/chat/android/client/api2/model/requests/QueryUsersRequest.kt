/*
 * Request body with user filter conditions, paging, sort and a presence flag, serialized by a
 * generated Moshi adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryUsersRequest(
    val filter_conditions: Map<*, *>,
    val offset: Int,
    val limit: Int,
    val sort: List<Map<String, Any>>,
    val presence: Boolean
)
