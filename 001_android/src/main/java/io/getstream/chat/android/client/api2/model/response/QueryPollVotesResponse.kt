/*
 * One batch of poll votes together with the server's next and prev values, both nullable.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamVoteDto

@JsonClass(generateAdapter = true)
internal data class QueryPollVotesResponse(
    val next: String?,
    val prev: String?,
    val votes: List<DownstreamVoteDto>,
)
