/*
 * Poll creation body. max_votes_allowed may be null and options are free JSON objects through
 * UpstreamOptionDto. No field has a default, so callers must supply every one.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CreatePollRequest(
    val allow_answers: Boolean,
    val allow_user_suggested_options: Boolean,
    val description: String,
    val enforce_unique_vote: Boolean,
    val max_votes_allowed: Int?,
    val name: String,
    val options: List<UpstreamOptionDto>,
    val voting_visibility: String,
    val extraData: Map<String, Any>,
)
