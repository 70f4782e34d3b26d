/*
 * Room converter pair keeping a poll's vote lists in JSON text columns; PollEntity uses it for
 * both votes and ownVotes.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.converter.internal

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.VoteEntity

/**
 * Stores a poll's votes as a JSON array.
 */
internal class VoteConverter {
    /**
     * Built for List<Map<String, Any>> because VoteEntity is an alias of a map; numbers inside a
     * vote come back as Double.
     */
    private val adapter: JsonAdapter<List<VoteEntity>> = converterMoshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        ),
    )

    @TypeConverter
    fun stringToVoteList(data: String?): List<VoteEntity>? = data?.let(adapter::fromJson)

    @TypeConverter
    fun voteListToString(votes: List<VoteEntity>): String? = adapter.toJson(votes)
}
