/*
 * Holds a users-unmuted event with its type, creation time, acting user and the list of unmuted
 * users.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UsersUnmutedEventDto(
        val type: String,
        val created_at: Date,
        val user: DownstreamUserDto,
        val target_users: List<DownstreamUserDto>
) : ChatEventDto()
