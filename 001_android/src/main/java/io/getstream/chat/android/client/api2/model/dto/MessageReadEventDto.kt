/*
 * Holds a message read event as decoded from JSON, with a Moshi adapter generated from the
 * annotation. When thread or team is absent from the JSON, the data class defaults it to null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
internal data class MessageReadEventDto(
    val type: String,
    val created_at: ExactDate,
    val user: DownstreamUserDto,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val thread: DownstreamThreadInfoDto? = null,
    val last_read_message_id: String?,
    val team: String? = null,
) : ChatEventDto()
