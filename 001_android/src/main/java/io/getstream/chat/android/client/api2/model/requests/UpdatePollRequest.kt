/*
 * Request body for editing a poll by id; name is required, every other setting may be null, and
 * property names serve as the JSON keys since none is renamed with @Json.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdatePollRequest(
    public val allow_answers: Boolean?,
    public val allow_user_suggested_options: Boolean?,
    public val description: String?,
    public val enforce_unique_vote: Boolean?,
    public val id: String,
    public val is_closed: Boolean?,
    public val max_votes_allowed: Int?,
    public val name: String,
    public val options: List<UpstreamOptionDto>?,
    public val voting_visibility: String?,
    public val extraData: Map<String, Any>,
)
