/*
 * Holds the fields of a poll-deleted chat event, shaped like the closed event, in which only
 * message_id may be null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class PollDeletedEventDto(
    public val type: String,
    public val cid: String,
    public val message_id: String?,
    public val created_at: ExactDate,
    public val poll: DownstreamPollDto,
) : ChatEventDto()
