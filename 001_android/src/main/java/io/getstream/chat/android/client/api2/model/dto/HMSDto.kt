/*
 * Room id and room name of the hms video call entry, both required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class HMSDto(
    val roomId: String,
    val roomName: String,
)
