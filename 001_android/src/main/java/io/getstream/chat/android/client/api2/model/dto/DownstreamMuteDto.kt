/*
 * Mute record from the API: optional user and target, required created and updated times, optional
 * expiry.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class DownstreamMuteDto(
    val user: DownstreamUserDto?,
    val target: DownstreamUserDto?,
    val created_at: Date,
    val updated_at: Date,
    val expires: Date?,
)
