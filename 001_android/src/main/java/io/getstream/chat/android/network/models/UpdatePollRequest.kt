/*
 * Carries a poll update in which only id and name are required; every voting rule, the
 * description, options, the closed state and custom data are optional and default to null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * As a data class it gets equals, hashCode and copy, so a caller can build a changed request from
 * an existing one with copy.
 */
@JsonClass(generateAdapter = true)
public data class UpdatePollRequest(
    @Json(name = "id")
    internal val id: String,
    @Json(name = "name")
    internal val name: String,
    @Json(name = "allow_answers")
    internal val allowAnswers: Boolean? = null,
    @Json(name = "allow_user_suggested_options")
    internal val allowUserSuggestedOptions: Boolean? = null,
    @Json(name = "description")
    internal val description: String? = null,
    @Json(name = "enforce_unique_vote")
    internal val enforceUniqueVote: Boolean? = null,
    @Json(name = "is_closed")
    internal val isClosed: Boolean? = null,
    @Json(name = "max_votes_allowed")
    internal val maxVotesAllowed: Int? = null,
    @Json(name = "voting_visibility")
    internal val votingVisibility: UpdatePollRequest.VotingVisibility? = null,
    @Json(name = "options")
    internal val options: List<PollOptionRequest>? = null,
    @Json(name = "custom")
    internal val custom: Map<String, Any?>? = null,
) {
    /** Its constants are the server's; none is named in this library yet. */
    public enum class VotingVisibility
}
