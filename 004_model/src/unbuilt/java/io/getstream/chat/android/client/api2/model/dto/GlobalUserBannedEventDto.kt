/*
 * Holds the type, user and creation time of a global user ban event.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class GlobalUserBannedEventDto(
    public val type: String,
    public val user: DownstreamUserDto,
    public val created_at: Date
) : ChatEventDto()
