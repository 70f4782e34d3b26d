/*
 * Room DAO over stream_chat_thread, storing threads by parent message id and removing them per
 * channel or all at once.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface ThreadDao {

    /**
     * REPLACE means a thread saved again with the same parentMessageId overwrites its row; the
     * batch insert applies the same rule to each item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThread(thread: ThreadEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertThreads(threads: List<ThreadEntity>)

    @Query("SELECT * FROM stream_chat_thread WHERE parentMessageId=:id")
    suspend fun selectThread(id: String): ThreadEntity?

    @Query("SELECT * FROM stream_chat_thread WHERE parentMessageId in (:ids)")
    suspend fun selectThreads(ids: Collection<String>): List<ThreadEntity>

    /**
     * Removes every thread whose cid matches the argument.
     */
    @Query("DELETE from stream_chat_thread WHERE cid=:cid")
    suspend fun deleteThreads(cid: String)

    @Query("DELETE from stream_chat_thread")
    suspend fun deleteAll()
}
