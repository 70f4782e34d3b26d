/*
 * Presence-change event that holds only the type, an exact date and the full user, all three
 * required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class UserPresenceChangedEventDto(
    public val type: String,
    public val created_at: ExactDate,
    public val user: DownstreamUserDto,
) : ChatEventDto()
