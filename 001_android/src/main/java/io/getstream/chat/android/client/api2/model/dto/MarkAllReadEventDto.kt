/*
 * Holds an event's type, creation time, user and unread totals; both counts default to zero and
 * the grouped map to null when omitted.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
internal data class MarkAllReadEventDto(
    val type: String,
    val created_at: ExactDate,
    val user: DownstreamUserDto,
    val total_unread_count: Int = 0,
    val unread_channels: Int = 0,
    val grouped_unread_channels: Map<String, Int>? = null,
) : ChatEventDto()
