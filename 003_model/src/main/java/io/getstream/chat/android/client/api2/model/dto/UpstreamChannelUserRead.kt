/*
 * Pairs a user with a last read time and an unread message count, all of which must be present
 * when Moshi binds it to JSON.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UpstreamChannelUserRead(
    val user: UpstreamUserDto,
    val last_read: Date,
    val unread_messages: Int,
)
