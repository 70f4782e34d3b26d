/*
 * Decodes a poll snapshot: its settings, counts, options, latest and own votes, per-option vote
 * data, and an optional localized name and description.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Twelve fields are required, including id, name, description, both counts and voting_visibility,
 * so a poll payload without any of them fails to decode. Lists and maps default to empty when
 * absent, so callers can iterate them without null checks; both per-option maps use string keys.
 * is_closed and max_votes_allowed are nullable, so a missing key yields null rather than false or
 * zero, and created_by stays null when the creator record is omitted.
 */
@JsonClass(generateAdapter = true)
public data class PollResponseData(
    @Json(name = "allow_answers")
    internal val allowAnswers: Boolean,
    @Json(name = "allow_user_suggested_options")
    internal val allowUserSuggestedOptions: Boolean,
    @Json(name = "answers_count")
    internal val answersCount: Int,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "created_by_id")
    internal val createdById: String,
    @Json(name = "description")
    internal val description: String,
    @Json(name = "enforce_unique_vote")
    internal val enforceUniqueVote: Boolean,
    @Json(name = "id")
    internal val id: String,
    @Json(name = "name")
    internal val name: String,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "vote_count")
    internal val voteCount: Int,
    @Json(name = "voting_visibility")
    internal val votingVisibility: String,
    @Json(name = "latest_answers")
    internal val latestAnswers: List<PollVoteResponseData> = emptyList(),
    @Json(name = "options")
    internal val options: List<PollOptionResponseData> = emptyList(),
    @Json(name = "own_votes")
    internal val ownVotes: List<PollVoteResponseData> = emptyList(),
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "latest_votes_by_option")
    internal val latestVotesByOption: Map<String, List<PollVoteResponseData>> = emptyMap(),
    @Json(name = "vote_counts_by_option")
    internal val voteCountsByOption: Map<String, Int> = emptyMap(),
    @Json(name = "is_closed")
    internal val isClosed: Boolean? = null,
    @Json(name = "max_votes_allowed")
    internal val maxVotesAllowed: Int? = null,
    @Json(name = "created_by")
    internal val createdBy: UserResponse? = null,
    @Json(name = "description_i18n")
    internal val descriptionI18n: Map<String, String>? = null,
    @Json(name = "name_i18n")
    internal val nameI18n: Map<String, String>? = null,
)
