package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * This event is triggered when a channel is deleted.
 *
 * @param type The type of event.
 * @param created_at The date/time of creation.
 * @param cid The cid of the channel.
 * @param channel_type The type of channel.
 * @param channel_id The id of the channel.
 * @param channel The channel.
 * @param user The user who deleted channel.
 */
@JsonClass(generateAdapter = true)
internal data class ChannelDeletedEventDto(
    val type: String,
    val created_at: ExactDate,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val channel: DownstreamChannelDto,
    val user: DownstreamUserDto?,
) : ChatEventDto()
