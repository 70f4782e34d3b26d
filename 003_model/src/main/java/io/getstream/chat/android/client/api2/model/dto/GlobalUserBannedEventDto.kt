package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * ```
 * data class GlobalUserBannedEventDto(
 *     val type: String,
 *     val user: DownstreamUserDto,
 *     val created_at: ExactDate
 * ) : ChatEventDto
 * ```
 *
 * @property type The event type.
 * @property user The downstream user entity.
 * @property created_at Date the event occurred.
 *
 * @see ChatEventDto
 */
@JsonClass(generateAdapter = true)
internal data class GlobalUserBannedEventDto(
    val type: String,
    val user: DownstreamUserDto,
    val created_at: ExactDate,
) : ChatEventDto()
