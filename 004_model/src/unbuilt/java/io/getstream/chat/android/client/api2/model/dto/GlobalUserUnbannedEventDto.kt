/*
 * Holds the type, creation time and user of a global user unban event.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class GlobalUserUnbannedEventDto(
    public val type: String,
    public val created_at: Date,
    public val user: DownstreamUserDto
) : ChatEventDto()
