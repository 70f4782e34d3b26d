/*
 * A shared location as the server sends it. Every field is required except end_at, which reads as
 * null when absent, and the coordinates are Doubles.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class DownstreamLocationDto(
    val channel_cid: String,
    val message_id: String,
    val user_id: String,
    val latitude: Double,
    val longitude: Double,
    val created_by_device_id: String,
    val end_at: Date?,
)
