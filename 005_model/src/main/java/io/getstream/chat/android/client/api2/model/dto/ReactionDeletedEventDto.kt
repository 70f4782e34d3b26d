package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * @param type The event type.
 * @param created_at The date/time of when the event occurred.
 * @param user The User information associated with the event.
 * @param cid Unique channel identifier.
 * @param channel_type The type of the channel that the reaction was removed from.
 * @param channel_id The id of the channel that the reaction was removed from.
 * @param message The message that the reaction belonged to.
 * @param reaction The reaction which was removed from the message.
 */
@JsonClass(generateAdapter = true)
internal data class ReactionDeletedEventDto(
    val type: String,
    val created_at: Date,
    val user: DownstreamUserDto,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val message: DownstreamMessageDto,
    val reaction: DownstreamReactionDto,
) : ChatEventDto()
