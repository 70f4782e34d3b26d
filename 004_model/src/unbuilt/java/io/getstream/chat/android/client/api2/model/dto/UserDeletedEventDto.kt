/*
 * Describes a user-deleted chat event: its type, creation time and the deleted user, marked for a
 * Moshi-generated adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UserDeletedEventDto(
    val type: String,
    val created_at: Date,
    /** The user that was deleted */
    val user: DownstreamUserDto,
) : ChatEventDto()
