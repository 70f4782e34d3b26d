package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Event that is fired when one channel is truncated
 *
 * @param created_at Date/time of creation
 * @param cid The unique identifier for the channel that was truncated
 */
@JsonClass(generateAdapter = true)
internal data class ChannelTruncatedEventDto(
    val type: String,
    val created_at: Date,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val user: DownstreamUserDto,
    val channel: DownstreamChannelDto,
) : ChatEventDto()
