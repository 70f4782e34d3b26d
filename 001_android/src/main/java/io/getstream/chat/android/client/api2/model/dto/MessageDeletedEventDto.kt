/*
 * Message-deleted event with a required message. user, hard_delete, channel_message_count and
 * deleted_for_me read as null when absent, so a missing flag can be told apart from false.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class MessageDeletedEventDto(
    public val type: String,
    public val created_at: ExactDate,
    public val user: DownstreamUserDto?,
    public val cid: String,
    public val channel_type: String,
    public val channel_id: String,
    public val message: DownstreamMessageDto,
    public val hard_delete: Boolean?,
    public val channel_message_count: Int? = null,
    public val deleted_for_me: Boolean? = null,
) : ChatEventDto()
