/*
 * Holds one reaction group as the server sends it: its count, first and last reaction times,
 * summed scores and the users who reacted most recently.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates the adapter, and an absent latest_reactions_by key leaves the empty-list default
 * in place.
 */
@JsonClass(generateAdapter = true)
internal data class ReactionGroupResponse(
    @Json(name = "count")
    internal val count: Int,
    @Json(name = "first_reaction_at")
    internal val firstReactionAt: Date,
    @Json(name = "last_reaction_at")
    internal val lastReactionAt: Date,
    @Json(name = "sum_scores")
    internal val sumScores: Int,
    @Json(name = "latest_reactions_by")
    internal val latestReactionsBy: List<ReactionGroupUserResponse> = emptyList(),
)
