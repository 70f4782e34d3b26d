/*
 * Room access to the stream_chat_poll table: inserts polls, replacing rows whose key clashes, and
 * reads or deletes one poll by id.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface PollDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  suspend fun insertPolls(polls: List<PollEntity>)

  /**
   * Returns null when no row has this id.
   */
  @Query("SELECT * From stream_chat_poll  WHERE id = :pollId")
  suspend fun getPoll(pollId: String): PollEntity?

  @Query("DELETE FROM stream_chat_poll WHERE id = :pollId")
  suspend fun deletePoll(pollId: String)

}
