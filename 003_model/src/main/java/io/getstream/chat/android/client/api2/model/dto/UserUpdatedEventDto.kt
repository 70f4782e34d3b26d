/*
 * Declares the Moshi-serialised event that carries a user's updated data together with the event
 * type and its exact creation time.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class UserUpdatedEventDto(
    public val type: String,
    public val created_at: ExactDate,
    public val user: DownstreamUserDto
) : ChatEventDto()
