/*
 * Carries the type, creation date and user of a user-deleted chat event.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class UserDeletedEventDto(
    val type: String,
    val created_at: Date,
    val user: DownstreamUserDto,
) : ChatEventDto()
