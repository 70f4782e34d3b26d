/*
 * Holds one member of a user group. is_admin defaults to false and created_at to null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DownstreamUserGroupMemberDto(
  val group_id: String,
  val user_id: String,
  val is_admin: Boolean = false,
  val created_at: Date? = null
)
