package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

/**
 * Typing indicators settings DTO.
 */
@JsonClass(generateAdapter = true)
internal data class TypingIndicatorsDto(
    val enabled: Boolean,
)
