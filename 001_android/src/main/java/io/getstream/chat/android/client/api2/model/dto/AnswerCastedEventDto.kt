/*
 * Carries a poll answer-casted event under its snake_case JSON names, where only message_id may be
 * null; the annotation makes Moshi serialize it through AnswerCastedEventDtoJsonAdapter.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@JsonClass(generateAdapter = true)
internal data class AnswerCastedEventDto(
    val type: String,
    val cid: String,
    val message_id: String?,
    val created_at: ExactDate,
    val poll: DownstreamPollDto,
    val poll_vote: DownstreamVoteDto,
) : ChatEventDto()
