/*
 * Holds filter, paging, sort and presence values, which Moshi converts through the adapter
 * requested by JsonClass.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class QueryUsersRequest(
    val filter_conditions: Map<*, *>,
    val offset: Int,
    val limit: Int,
    val sort: List<Map<String, Any>>,
    val presence: Boolean,
)
