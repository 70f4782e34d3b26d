/*
 * Request body that carries a single vote; Moshi serializes it through a dedicated JSON adapter.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PollVoteRequest(
    val vote: UpstreamVoteDto,
)
