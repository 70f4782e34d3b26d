/*
 * Carries a user's read state in a channel: last read time, unread count and an optional last-read
 * message id.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class DownstreamChannelUserRead(
    val user: DownstreamUserDto,
    val last_read: Date,
    val unread_messages: Int,
    val last_read_message_id: String?,
)
