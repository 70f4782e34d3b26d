/*
 * Room DAO over stream_channel_query, the stored channel queries keyed by id.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
internal interface QueryChannelsDao {

    /**
     * Saving a query whose id already exists replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(queryChannelsEntity: QueryChannelsEntity)

    /**
     * Returns null when no query has this id.
     */
    @Query("SELECT * FROM stream_channel_query WHERE stream_channel_query.id=:id")
    suspend fun select(id: String): QueryChannelsEntity?

    @Query("DELETE FROM stream_channel_query")
    suspend fun deleteAll()
}
