/*
 * A mute between two users in JSON form; both dates are required, and expires may be null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class UpstreamMuteDto(
    val user: UpstreamUserDto,
    val target: UpstreamUserDto,
    val created_at: Date,
    val updated_at: Date,
    val expires: Date?,
)
