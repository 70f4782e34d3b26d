/*
 * Holds a disconnect event's type and creation time for Moshi's generated adapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class DisconnectedEventDto(
    val type: String,
    val createdAt: Date,
) : ChatEventDto()
