package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Server-side disconnected event.
 *
 * @param type The type of the event.
 * @param createdAt When the event was created.
 */
@JsonClass(generateAdapter = true)
public data class DisconnectedEventDto(
    val type: String,
    val createdAt: Date,
) : ChatEventDto()
