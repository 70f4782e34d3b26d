/*
 * Room's concrete database for the offline store. Opening goes through ChatDatabaseOpenDelegate,
 * whose onOpen calls back into this class to start invalidation tracking. TABLE_NAMES is the
 * single list shared by the tracker and clearAllTables. The DAO getters hand out lazily built
 * implementations, and the converter map tells Room which type converters each implementation
 * needs.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.internal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal.AttachmentDao
import io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal.AttachmentDao_Impl
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.PollDao
import io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.PollDao_Impl
import io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal.QueryChannelsDao
import io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal.QueryChannelsDao_Impl
import io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal.ThreadDao
import io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal.ThreadDao_Impl
import kotlin.reflect.KClass

/**
 * The ChatDatabase that Room instantiates: it opens through ChatDatabaseOpenDelegate, tracks the
 * fifteen tables the delegate creates and hands out one instance of each DAO.
 */
internal class ChatDatabase_Impl : ChatDatabase() {
    /**
     * Default lazy is synchronized, so concurrent first calls still build one
     * QueryChannelsDao_Impl for this database; the other three DAOs follow the same pattern.
     */
    private val _queryChannelsDao: Lazy<QueryChannelsDao> = lazy { QueryChannelsDao_Impl(this) }

    private val _pollDao: Lazy<PollDao> = lazy { PollDao_Impl(this) }

    private val _threadDao: Lazy<ThreadDao> = lazy { ThreadDao_Impl(this) }

    private val _attachmentDao: Lazy<AttachmentDao> = lazy { AttachmentDao_Impl(this) }

    /**
     * Room asks for this when opening; the delegate receives this instance so that its onOpen can
     * call back into it.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = ChatDatabaseOpenDelegate(this)

    /**
     * No shadow tables or views are mapped, so observers are notified only for writes to the
     * tables in TABLE_NAMES.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLE_NAMES)

    override fun clearAllTables() {
        // Deletes every row of each table in TABLE_NAMES; true declares that the schema has
        // foreign keys, which Room must account for while clearing.
        performClear(true, *TABLE_NAMES)
    }

    /**
     * When the database is built, Room checks that a converter is available for each class listed
     * here, per DAO.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = mapOf(
        QueryChannelsDao::class to QueryChannelsDao_Impl.getRequiredConverters(),
        PollDao::class to PollDao_Impl.getRequiredConverters(),
        ThreadDao::class to ThreadDao_Impl.getRequiredConverters(),
        AttachmentDao::class to AttachmentDao_Impl.getRequiredConverters(),
    )

    /**
     * No auto-migration specs or auto migrations exist for this database.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    override fun queryChannelsDao(): QueryChannelsDao = _queryChannelsDao.value

    override fun pollDao(): PollDao = _pollDao.value

    override fun threadDao(): ThreadDao = _threadDao.value

    override fun attachmentDao(): AttachmentDao = _attachmentDao.value

    /**
     * Lets ChatDatabaseOpenDelegate, which is not nested in this class, start the invalidation
     * tracker that RoomDatabase keeps protected.
     */
    fun initInvalidationTrackerBridge(connection: SQLiteConnection) {
        // Inside the class the inherited member of this name takes precedence over the extension
        // below, so this reaches RoomDatabase instead of looping back.
        internalInitInvalidationTracker(connection)
    }

    private companion object {
        /**
         * Must list every table the open delegate creates: a table left out is neither cleared by
         * clearAllTables nor reported to invalidation observers.
         */
        val TABLE_NAMES = arrayOf(
            "stream_channel_query",
            "stream_chat_message",
            "stream_chat_reply_message",
            "attachment_inner_entity",
            "reply_attachment_inner_entity",
            "stream_chat_user",
            "stream_chat_reaction",
            "stream_chat_channel_state",
            "stream_chat_channel_config",
            "command_inner_entity",
            "stream_sync_state",
            "stream_chat_poll",
            "stream_chat_thread",
            "stream_chat_thread_order",
            "stream_chat_draft_message_entity",
        )
    }
}

/**
 * Reached from ChatDatabaseOpenDelegate.onOpen: RoomDatabase's member of this name is protected,
 * so the call resolves here.
 */
internal fun ChatDatabase_Impl.internalInitInvalidationTracker(connection: SQLiteConnection) {
    // Forwards to the bridge, which runs inside the class where the protected member can be
    // called.
    initInvalidationTrackerBridge(connection)
}
