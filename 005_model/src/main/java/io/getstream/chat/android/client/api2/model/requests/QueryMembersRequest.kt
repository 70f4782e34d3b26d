/*
 * Moshi-serializable request body for a members query on one channel, carrying filter, paging,
 * sort and member fields in snake_case keys.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamMemberDto

@JsonClass(generateAdapter = true)
data class QueryMembersRequest(
    val type: String,
    val id: String,
    val filter_conditions: Map<*, *>,
    val offset: Int,
    val limit: Int,
    val sort: List<Map<String, Any>>,
    val members: List<UpstreamMemberDto>,
)
