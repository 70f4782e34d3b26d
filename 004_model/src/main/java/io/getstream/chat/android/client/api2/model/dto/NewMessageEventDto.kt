/*
 * Holds the fields of a new-message event, which are the message-update fields plus two nullable
 * unread counts; the annotation asks Moshi to produce its adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class NewMessageEventDto(
    val type: String,
    val created_at: Date,
    val user: DownstreamUserDto,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val message: DownstreamMessageDto,
    val watcher_count: Int?,
    val total_unread_count: Int?,
    val unread_channels: Int?,
) : ChatEventDto()
