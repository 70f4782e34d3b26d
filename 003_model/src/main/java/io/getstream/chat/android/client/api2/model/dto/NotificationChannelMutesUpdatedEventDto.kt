/*
 * Carries an event's type, exact creation time and me user as a ChatEventDto, with its Moshi JSON
 * adapter requested through generateAdapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
internal data class NotificationChannelMutesUpdatedEventDto(
    val type: String,
    val created_at: ExactDate,
    val me: DownstreamUserDto,
) : ChatEventDto()
