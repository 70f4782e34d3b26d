/*
 * Carries the JSON form of a partial channel update notification: its event type, exact creation
 * time, channel ids and changed channel data, as a ChatEventDto.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * Moshi generates the adapter, so these snake_case property names are used directly as the JSON
 * keys.
 */
@JsonClass(generateAdapter = true)
internal data class NotificationChannelPartialUpdatedEventDto(

    val type: String,

    val created_at: ExactDate,

    val cid: String,

    val channel_type: String,

    val channel_id: String,

    val channel: DownstreamChannelPartialUpdateDto,

    ) : ChatEventDto()
