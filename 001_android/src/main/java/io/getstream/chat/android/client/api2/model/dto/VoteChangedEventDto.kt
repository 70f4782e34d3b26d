/*
 * Vote-changed event carrying the full poll and vote as network models through aliases. message_id
 * reads as null when absent, and the rest are required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
public data class VoteChangedEventDto(
    public val type: String,
    public val cid: String,
    public val message_id: String?,
    public val created_at: ExactDate,
    public val poll: DownstreamPollDto,
    public val poll_vote: DownstreamVoteDto,
) : ChatEventDto()
