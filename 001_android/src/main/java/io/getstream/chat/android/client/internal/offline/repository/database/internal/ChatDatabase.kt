/*
 * Room database declaration for the offline store: each abstract getter is implemented by
 * ChatDatabase_Impl, which returns one lazily created DAO per database instance.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.internal

import androidx.room.RoomDatabase
import io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal.AttachmentDao
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.PollDao
import io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal.QueryChannelsDao
import io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal.ThreadDao

/**
 * The offline store. Room builds its ChatDatabase_Impl, whose ChatDatabaseOpenDelegate creates
 * and validates the schema.
 */
internal abstract class ChatDatabase : RoomDatabase() {
    /**
     * Reads and writes stored channel queries in stream_channel_query.
     */
    abstract fun queryChannelsDao(): QueryChannelsDao

    abstract fun pollDao(): PollDao

    /**
     * Threads keyed by parent message id in stream_chat_thread.
     */
    abstract fun threadDao(): ThreadDao

    abstract fun attachmentDao(): AttachmentDao
}
