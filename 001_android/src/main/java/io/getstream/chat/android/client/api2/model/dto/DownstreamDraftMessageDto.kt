/*
 * A draft message read from JSON. Only id and text are required. A missing command, args,
 * attachments, mentions or extraData reads as null, and silent and show_in_channel read as false.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.models.Attachment

@JsonClass(generateAdapter = true)
internal data class DownstreamDraftMessageDto(
    val id: String,
    val text: String,
    val command: String? = null,
    val args: String? = null,
    val attachments: List<Attachment>? = null,
    val mentioned_users: List<DownstreamUserDto>? = null,
    val silent: Boolean = false,
    val show_in_channel: Boolean = false,
    val extraData: Map<String, Any>? = null,
)
