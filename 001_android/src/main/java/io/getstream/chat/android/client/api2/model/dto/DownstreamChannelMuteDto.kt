/*
 * Holds one channel mute read from JSON: an optional user, channel and expiry, plus required
 * creation and update times.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class DownstreamChannelMuteDto(
    val user: DownstreamUserDto?,
    val channel: DownstreamChannelDto?,
    val created_at: Date,
    val updated_at: Date,
    val expires: Date?,
)
