/*
 * Carries a channel-mutes-updated event: its type, its creation time and the current user (me),
 * all required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class NotificationChannelMutesUpdatedEventDto(
    val type: String,
    val created_at: Date,
    val me: DownstreamUserDto,
) : ChatEventDto()
