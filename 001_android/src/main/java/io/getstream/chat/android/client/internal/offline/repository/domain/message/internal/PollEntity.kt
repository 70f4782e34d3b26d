package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One row of stream_chat_poll. Lists and maps are kept as text through the converters PollDao_Impl
 * creates.
 */
@Entity(tableName = "stream_chat_poll")
internal data class PollEntity(
    @PrimaryKey
    val id: String,
    val name: String,
    val description: String,
    val options: List<OptionEntity>,
    val votingVisibility: String,
    val enforceUniqueVote: Boolean,
    val maxVotesAllowed: Int?,
    val allowUserSuggestedOptions: Boolean,
    val allowAnswers: Boolean,
    val voteCount: Int,
    val voteCountsByOption: Map<String, Int>,
    val votes: List<VoteEntity>,
    val ownVotes: List<VoteEntity>,
    val createdAt: Date,
    val updatedAt: Date,
    val closed: Boolean,
    val answersCount: Int,
    val answers: List<AnswerEntity>,
    val createdById: String?,
    val extraData: Map<String, Any>,
    val nameI18n: Map<String, String>,
    val descriptionI18n: Map<String, String>,
)
