/*
 * Event data holding a type, a creation time and a user, and @JsonClass asks Moshi for a matching
 * adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UserUpdatedEventDto(
    val type: String,
    val created_at: Date,
    val user: DownstreamUserDto,
) : ChatEventDto()
