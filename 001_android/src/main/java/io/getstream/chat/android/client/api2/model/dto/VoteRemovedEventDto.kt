package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * Sent to the client when a vote on the poll is removed
 *
 * @param type The type of the events
 * @param cid The Channel the event is coming from
 * @param message_id The id of the message that contains the poll
 * @param created_at The timestamp of the event creation on server
 * @param poll The poll the vote belongs to
 * @param poll_vote The poll vote that has been removed
 */
@JsonClass(generateAdapter = true)
public data class VoteRemovedEventDto(
  public val type: String,
  public val cid: String,
  public val message_id: String?,
  public val created_at: ExactDate,
  public val poll: DownstreamPollDto,
  public val poll_vote: DownstreamVoteDto,
) : ChatEventDto()
