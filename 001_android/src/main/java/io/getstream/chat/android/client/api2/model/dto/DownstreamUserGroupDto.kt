/*
 * Holds a user group as received from the server: id and name are required, and the rest default
 * to null or an empty member list when absent.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class DownstreamUserGroupDto(
    val id: String,
    val name: String,
    val description: String? = null,
    val team_id: String? = null,
    val members: List<DownstreamUserGroupMemberDto> = emptyList(),
    val created_by: String? = null,
    val created_at: Date? = null,
    val updated_at: Date? = null,
)
