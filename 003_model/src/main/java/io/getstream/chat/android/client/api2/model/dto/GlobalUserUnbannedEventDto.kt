package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * ```
 * data class GlobalUserUnbannedEventDto(
 * val type: String,
 * val created_at: ExactDate,
 * val user: DownstreamUserDto
 * ): ChatEventDto
 * ```
 *
 * @property type The event type.
 * @property created_at Date the event occurred.
 * @property user The downstream user entity.
 *
 * @see ChatEventDto
 */
@JsonClass(generateAdapter = true)
internal data class GlobalUserUnbannedEventDto(
    val type: String,
    val created_at: ExactDate,
    val user: DownstreamUserDto,
) : ChatEventDto()
