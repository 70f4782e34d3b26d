/*
 * Builds and checks the SQLite schema that Room opens for ChatDatabase_Impl, at schema version
 * 207. createAllTables runs CREATE TABLE and CREATE INDEX statements for fifteen tables and then
 * writes an identity hash into room_master_table, while dropAllTables removes the same fifteen
 * tables. onOpen turns on foreign key enforcement before handing the connection to the database
 * object, and onPreMigrate clears FTS sync triggers before migration steps run. onValidateSchema
 * rebuilds the expected TableInfo for each table from literal column, index and foreign key lists,
 * reads the live table on the same connection, and stops at the first table that differs. The SQL
 * strings and the expected lists describe one shape, so any schema change must edit both in step.
 */
package io.getstream.chat.android.client.internal.offline.repository.database.internal

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

// Creates, drops and validates the tables of ChatDatabase.
@Suppress("ClassName", "RedundantSuppression", "NAME_SHADOWING", "UNCHECKED_CAST")
internal class ChatDatabaseOpenDelegate(
    private val database: ChatDatabase_Impl,
) : RoomOpenDelegate(207, "03f08338cb13229102e7e32335142594", "5d5db42dff955d2eb6991bd29fc6a446") {
    /**
     * Room calls this when it finds no schema on the connection. Each table is created before its
     * own indices, because CREATE INDEX needs the table to exist. A parent table is always created
     * before any child that names it in a FOREIGN KEY clause. Every statement uses IF NOT EXISTS,
     * so running it against a partly built file leaves existing objects untouched instead of
     * failing. Such a table keeps whatever shape it already had, and only onValidateSchema would
     * detect that it does not match the shape written here.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // The query cache table has a TEXT primary key and no indices or foreign keys of its own.
        // filter, querySort and cids are NOT NULL, so every row must supply them. The three
        // predefined columns and groupKey may be NULL. Their NOT NULL flags here have to match the
        // true and false flags in the first block of onValidateSchema, or that block reports a
        // mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_channel_query` (`id` TEXT NOT NULL, `filter` TEXT NOT NULL, `querySort` TEXT NOT NULL, `cids` TEXT NOT NULL, `predefinedFilterName` TEXT, `predefinedFilterValues` TEXT, `predefinedSortValues` TEXT, `groupKey` TEXT, PRIMARY KEY(`id`))")
        // The main message table, keyed by the TEXT column id. Columns such as createdAt,
        // updatedAt and deletedAt are nullable INTEGERs, so a row can exist with no timestamps at
        // all. The counters and flag columns are NOT NULL INTEGERs and need a value on every
        // insert. The table has no foreign keys itself, but attachment_inner_entity and
        // stream_chat_reaction both reference its id. Deleting a message row therefore reaches
        // into those two tables when foreign keys are enforced.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_message` (`id` TEXT NOT NULL, `cid` TEXT NOT NULL, `userId` TEXT NOT NULL, `text` TEXT NOT NULL, `html` TEXT NOT NULL, `type` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `deletedReplyCount` INTEGER NOT NULL, `createdAt` INTEGER, `createdLocallyAt` INTEGER, `updatedAt` INTEGER, `updatedLocallyAt` INTEGER, `deletedAt` INTEGER, `remoteMentionedUserIds` TEXT NOT NULL, `mentionedUsersId` TEXT NOT NULL, `mentionedHere` INTEGER NOT NULL, `mentionedChannel` INTEGER NOT NULL, `mentionedGroups` TEXT NOT NULL, `mentionedRoles` TEXT NOT NULL, `reactionCounts` TEXT NOT NULL, `reactionScores` TEXT NOT NULL, `reactionGroups` TEXT NOT NULL, `parentId` TEXT, `command` TEXT, `shadowed` INTEGER NOT NULL, `i18n` TEXT NOT NULL, `showInChannel` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `extraData` TEXT NOT NULL, `replyToId` TEXT, `pinned` INTEGER NOT NULL, `pinnedAt` INTEGER, `pinExpires` INTEGER, `pinnedByUserId` TEXT, `threadParticipantsIds` TEXT NOT NULL, `skipPushNotification` INTEGER NOT NULL, `skipEnrichUrl` INTEGER NOT NULL, `moderationDetails` TEXT, `moderation` TEXT, `messageTextUpdatedAt` INTEGER, `pollId` TEXT, `restrictedVisibility` TEXT NOT NULL, `reminder` TEXT, `sharedLocation` TEXT, `member` TEXT, `mentionedChannelMembers` TEXT, `deletedForMe` INTEGER NOT NULL, `channel_infocid` TEXT, `channel_infoid` TEXT, `channel_infotype` TEXT, `channel_infomemberCount` INTEGER, `channel_infoname` TEXT, PRIMARY KEY(`id`))")
        // This composite index is ordered by cid first and createdAt second. SQLite can use it for
        // lookups by cid alone, and for lookups by cid ordered or ranged on createdAt. It cannot
        // use it for lookups on createdAt alone, because createdAt is not the leading column. The
        // name and the column order must stay identical to the TableInfo.Index entry added in
        // onValidateSchema.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_message_cid_createdAt` ON `stream_chat_message` (`cid`, `createdAt`)")
        // Indexes syncStatus on its own, so rows can be selected by sync state without scanning
        // the whole message table. onValidateSchema checks this index under the same name, as
        // non-unique, with ascending order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_message_syncStatus` ON `stream_chat_message` (`syncStatus`)")
        // Reply messages get a separate table with the same key and mostly the same columns as
        // stream_chat_message. Nine columns of the main table are absent here: reactionCounts,
        // reactionScores, reactionGroups, replyToId, skipPushNotification, skipEnrichUrl,
        // moderation, sharedLocation and deletedForMe. Validation expects exactly the 44 columns
        // listed in this statement, so adding one of those nine here would also require a matching
        // put in the reply block of onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_reply_message` (`id` TEXT NOT NULL, `cid` TEXT NOT NULL, `userId` TEXT NOT NULL, `text` TEXT NOT NULL, `html` TEXT NOT NULL, `type` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `deletedReplyCount` INTEGER NOT NULL, `createdAt` INTEGER, `createdLocallyAt` INTEGER, `updatedAt` INTEGER, `updatedLocallyAt` INTEGER, `deletedAt` INTEGER, `remoteMentionedUserIds` TEXT NOT NULL, `mentionedUsersId` TEXT NOT NULL, `mentionedHere` INTEGER NOT NULL, `mentionedChannel` INTEGER NOT NULL, `mentionedGroups` TEXT NOT NULL, `mentionedRoles` TEXT NOT NULL, `parentId` TEXT, `command` TEXT, `shadowed` INTEGER NOT NULL, `i18n` TEXT NOT NULL, `showInChannel` INTEGER NOT NULL, `silent` INTEGER NOT NULL, `extraData` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `pinnedAt` INTEGER, `pinExpires` INTEGER, `pinnedByUserId` TEXT, `threadParticipantsIds` TEXT NOT NULL, `moderationDetails` TEXT, `messageTextUpdatedAt` INTEGER, `pollId` TEXT, `restrictedVisibility` TEXT NOT NULL, `reminder` TEXT, `member` TEXT, `mentionedChannelMembers` TEXT, `channel_infocid` TEXT, `channel_infoid` TEXT, `channel_infotype` TEXT, `channel_infomemberCount` INTEGER, `channel_infoname` TEXT, PRIMARY KEY(`id`))")
        // These two indices repeat the message-table indices under names prefixed with the reply
        // table's name. The cid, createdAt index again serves lookups by cid with createdAt
        // ordering, and the syncStatus index serves selection by sync state.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_reply_message_cid_createdAt` ON `stream_chat_reply_message` (`cid`, `createdAt`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_reply_message_syncStatus` ON `stream_chat_reply_message` (`syncStatus`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment_inner_entity` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `authorName` TEXT, `titleLink` TEXT, `authorLink` TEXT, `thumbUrl` TEXT, `imageUrl` TEXT, `assetUrl` TEXT, `ogUrl` TEXT, `mimeType` TEXT, `fileSize` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `type` TEXT, `image` TEXT, `name` TEXT, `fallback` TEXT, `uploadFilePath` TEXT, `originalHeight` INTEGER, `originalWidth` INTEGER, `extraData` TEXT NOT NULL, `statusCode` INTEGER, `errorMessage` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `stream_chat_message`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // With a cascade on the parent, deleting a message makes SQLite look up child rows by
        // messageId. This index lets that lookup, and any query by messageId, avoid a full scan of
        // the attachment table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_inner_entity_messageId` ON `attachment_inner_entity` (`messageId`)")
        // This is a second index over id, the same column as the primary key. onValidateSchema
        // lists it by name, so dropping it here without also removing the entry in the attachment
        // block of onValidateSchema would make validation fail on databases created afterwards.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_attachment_inner_entity_id` ON `attachment_inner_entity` (`id`)")
        // This table mirrors attachment_inner_entity column for column. Its foreign key points at
        // stream_chat_reply_message instead of stream_chat_message, so reply attachments cascade
        // only from deletes of reply rows. A reply attachment whose messageId exists only in the
        // main message table fails the deferred check at commit.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reply_attachment_inner_entity` (`id` TEXT NOT NULL, `messageId` TEXT NOT NULL, `authorName` TEXT, `titleLink` TEXT, `authorLink` TEXT, `thumbUrl` TEXT, `imageUrl` TEXT, `assetUrl` TEXT, `ogUrl` TEXT, `mimeType` TEXT, `fileSize` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `type` TEXT, `image` TEXT, `name` TEXT, `fallback` TEXT, `uploadFilePath` TEXT, `originalHeight` INTEGER, `originalWidth` INTEGER, `extraData` TEXT NOT NULL, `statusCode` INTEGER, `errorMessage` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `stream_chat_reply_message`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reply_attachment_inner_entity_messageId` ON `reply_attachment_inner_entity` (`messageId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_reply_attachment_inner_entity_id` ON `reply_attachment_inner_entity` (`id`)")
        // User rows are keyed by id. name, image and role are NOT NULL, so an insert must give at
        // least empty text for each. lastActive and the other timestamps may be NULL. There are no
        // foreign keys, so no other table's rows are removed when a user row is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_user` (`id` TEXT NOT NULL, `originalId` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `role` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `lastActive` INTEGER, `invisible` INTEGER NOT NULL, `privacySettings` TEXT, `banned` INTEGER NOT NULL, `mutes` TEXT NOT NULL, `teams` TEXT NOT NULL, `teamsRole` TEXT NOT NULL, `extraData` TEXT NOT NULL, `avgResponseTime` INTEGER, `pushPreference` TEXT, PRIMARY KEY(`id`))")
        // A non-unique index on name. Two users may share a name, and the index only speeds
        // lookups and ordering by name.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_user_name` ON `stream_chat_user` (`name`)")
        // Reaction rows use an INTEGER id as primary key. That id is declared last in the column
        // list, and the validation entry for it carries primary key position 1. The row refers to
        // a message through messageId, with the same deferred ON DELETE CASCADE as attachments.
        // Deleting message 'm1' therefore also deletes every reaction whose messageId is 'm1'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_reaction` (`messageId` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` TEXT NOT NULL, `score` INTEGER NOT NULL, `createdAt` INTEGER, `createdLocallyAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `enforceUnique` INTEGER NOT NULL, `skipPush` INTEGER NOT NULL, `emojiCode` TEXT, `extraData` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`messageId`) REFERENCES `stream_chat_message`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE DEFERRABLE INITIALLY DEFERRED)")
        // This unique index allows at most one row per message, user and type. For example, with a
        // row for messageId 'm1', userId 'u1' and type 'like', a second plain INSERT of that same
        // triple fails with a constraint error, whatever its id. A row for 'm1', 'u1' and 'love'
        // is still accepted. onValidateSchema marks this index with unique set to true, and the
        // live index must match that.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_stream_chat_reaction_messageId_userId_type` ON `stream_chat_reaction` (`messageId`, `userId`, `type`)")
        // Lets reactions be selected by sync state without a table scan. Validation checks it
        // under this exact name, as non-unique, in ascending order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_reaction_syncStatus` ON `stream_chat_reaction` (`syncStatus`)")
        // A single-column index on messageId, separate from the unique composite index.
        // onValidateSchema expects both of them.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_reaction_messageId` ON `stream_chat_reaction` (`messageId`)")
        // Channel rows are keyed by cid, which is the last column. type and channelId are stored
        // as ordinary NOT NULL columns and are not part of the key. The row has no foreign keys,
        // so deleting a channel row does not touch messages sharing its cid in the message tables.
        // blocked, hidden, membership and messageCount are the nullable INTEGER or TEXT columns
        // among the non-timestamp fields.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_channel_state` (`type` TEXT NOT NULL, `channelId` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `cooldown` INTEGER NOT NULL, `createdByUserId` TEXT NOT NULL, `filterTags` TEXT NOT NULL, `frozen` INTEGER NOT NULL, `disabled` INTEGER NOT NULL, `blocked` INTEGER, `hidden` INTEGER, `hideMessagesBefore` INTEGER, `truncatedAt` INTEGER, `members` TEXT NOT NULL, `memberCount` INTEGER NOT NULL, `watcherIds` TEXT NOT NULL, `watcherCount` INTEGER NOT NULL, `reads` TEXT NOT NULL, `lastMessageAt` INTEGER, `lastMessageId` TEXT, `createdAt` INTEGER, `updatedAt` INTEGER, `deletedAt` INTEGER, `extraData` TEXT NOT NULL, `syncStatus` INTEGER NOT NULL, `team` TEXT NOT NULL, `ownCapabilities` TEXT NOT NULL, `membership` TEXT, `messageCount` INTEGER, `cid` TEXT NOT NULL, PRIMARY KEY(`cid`))")
        // The syncStatus index is the only secondary index on the channel table. Validation
        // expects it under this name, as non-unique and ascending.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_stream_chat_channel_state_syncStatus` ON `stream_chat_channel_state` (`syncStatus`)")
        // Holds one config row per channelType, the primary key. Apart from createdAt, updatedAt
        // and pushLevel, every column is NOT NULL, so an insert must supply all flags, limits and
        // behaviour strings. command_inner_entity refers to this table through channelType.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_channel_config` (`channelType` TEXT NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `name` TEXT NOT NULL, `isTypingEvents` INTEGER NOT NULL, `isReadEvents` INTEGER NOT NULL, `deliveryEventsEnabled` INTEGER NOT NULL, `isConnectEvents` INTEGER NOT NULL, `isSearch` INTEGER NOT NULL, `isReactionsEnabled` INTEGER NOT NULL, `isThreadEnabled` INTEGER NOT NULL, `isMutes` INTEGER NOT NULL, `uploadsEnabled` INTEGER NOT NULL, `urlEnrichmentEnabled` INTEGER NOT NULL, `customEventsEnabled` INTEGER NOT NULL, `pushNotificationsEnabled` INTEGER NOT NULL, `messageRetention` TEXT NOT NULL, `maxMessageLength` INTEGER NOT NULL, `automod` TEXT NOT NULL, `automodBehavior` TEXT NOT NULL, `blocklistBehavior` TEXT NOT NULL, `messageRemindersEnabled` INTEGER NOT NULL, `markMessagesPending` INTEGER NOT NULL, `pushLevel` TEXT, PRIMARY KEY(`channelType`))")
        // Command rows point at a config row through channelType, with both ON UPDATE and ON
        // DELETE set to CASCADE. Changing a config row's channelType from 'a' to 'b' rewrites each
        // command's channelType to 'b'. Deleting the config row removes its commands. This key is
        // not DEFERRABLE, so the config row must already exist when a command row is inserted,
        // even within the same transaction.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `command_inner_entity` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `args` TEXT NOT NULL, `set` TEXT NOT NULL, `channelType` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`channelType`) REFERENCES `stream_chat_channel_config`(`channelType`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // The cascades look up commands by channelType, and this index keeps that lookup from
        // scanning the whole command table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_command_inner_entity_channelType` ON `command_inner_entity` (`channelType`)")
        // Holds at most one sync row per userId, which is the primary key. activeChannelIds must
        // be present, while lastSyncedAt, rawLastSyncedAt and markedAllReadAt may each be NULL.
        // The table has no indices beyond the key and no foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_sync_state` (`userId` TEXT NOT NULL, `activeChannelIds` TEXT NOT NULL, `lastSyncedAt` INTEGER, `rawLastSyncedAt` TEXT, `markedAllReadAt` INTEGER, PRIMARY KEY(`userId`))")
        // Poll rows are keyed by id. Here createdAt and updatedAt are NOT NULL, unlike the message
        // and user tables where they are nullable. maxVotesAllowed and createdById are the only
        // nullable columns. No foreign key ties a poll to the pollId column of the message tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_poll` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `options` TEXT NOT NULL, `votingVisibility` TEXT NOT NULL, `enforceUniqueVote` INTEGER NOT NULL, `maxVotesAllowed` INTEGER, `allowUserSuggestedOptions` INTEGER NOT NULL, `allowAnswers` INTEGER NOT NULL, `voteCount` INTEGER NOT NULL, `voteCountsByOption` TEXT NOT NULL, `votes` TEXT NOT NULL, `ownVotes` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `closed` INTEGER NOT NULL, `answersCount` INTEGER NOT NULL, `answers` TEXT NOT NULL, `createdById` TEXT, `extraData` TEXT NOT NULL, `nameI18n` TEXT NOT NULL, `descriptionI18n` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Thread rows are keyed by parentMessageId, so there is at most one row per parent
        // message. lastMessageAt, createdAt and updatedAt are NOT NULL, while deletedAt may be
        // NULL. No foreign key links this table to the message tables, so deleting a message does
        // not remove its thread row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_thread` (`parentMessageId` TEXT NOT NULL, `cid` TEXT NOT NULL, `createdByUserId` TEXT NOT NULL, `activeParticipantCount` INTEGER NOT NULL, `participantCount` INTEGER NOT NULL, `threadParticipants` TEXT NOT NULL, `lastMessageAt` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deletedAt` INTEGER, `title` TEXT NOT NULL, `read` TEXT NOT NULL, `latestReplyIds` TEXT NOT NULL, `extraData` TEXT NOT NULL, PRIMARY KEY(`parentMessageId`))")
        // The column named order shares its name with an SQL keyword, which is why it is wrapped
        // in backticks here and must stay quoted in any hand-written SQL against this table. The
        // table holds one TEXT value per id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_thread_order` (`id` TEXT NOT NULL, `order` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Draft rows are keyed by id. cid, text, mentionedUsersIds, silent, showInChannel and
        // extraData are required, and the rest may be NULL. No foreign keys or indices are
        // declared, so drafts are independent of the message tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `stream_chat_draft_message_entity` (`id` TEXT NOT NULL, `cid` TEXT NOT NULL, `text` TEXT NOT NULL, `parentId` TEXT, `mentionedUsersIds` TEXT NOT NULL, `silent` INTEGER NOT NULL, `showInChannel` INTEGER NOT NULL, `replyMessageId` TEXT, `command` TEXT, `args` TEXT, `extraData` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // room_master_table is Room's own bookkeeping table and is not one of the schema's entity
        // tables. It is created here alongside them so the identity row below has somewhere to go.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the identity hash into a single row with a fixed id. The value equals the second
        // argument passed to RoomOpenDelegate in the class header. INSERT OR REPLACE overwrites
        // the row if it already exists, so running createAllTables twice still leaves exactly one
        // row. If the hash in the class header is changed, this literal has to change with it.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03f08338cb13229102e7e32335142594')")
    }

    /**
     * Removes the fifteen entity tables, and SQLite drops each table's indices with it.
     * room_master_table is not dropped. A later createAllTables overwrites its row through INSERT
     * OR REPLACE. IF EXISTS lets this run against a file where some of the tables were never
     * created.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `stream_channel_query`")
        // stream_chat_message is dropped while attachment_inner_entity and stream_chat_reaction
        // still exist. In SQLite, DROP TABLE first performs an implicit delete of all rows. If
        // foreign key enforcement is on for the connection, that delete cascades into those child
        // tables before they are dropped themselves a few statements later.
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_message`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_reply_message`")
        connection.execSQL("DROP TABLE IF EXISTS `attachment_inner_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `reply_attachment_inner_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_user`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_reaction`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_channel_state`")
        // stream_chat_channel_config goes before command_inner_entity. With foreign key
        // enforcement on, the implicit delete of its rows cascades and removes all command rows
        // before their table is dropped.
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_channel_config`")
        connection.execSQL("DROP TABLE IF EXISTS `command_inner_entity`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_sync_state`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_poll`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_thread`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_thread_order`")
        connection.execSQL("DROP TABLE IF EXISTS `stream_chat_draft_message_entity`")
    }

    /**
     * Room calls this after createAllTables on a new database. Nothing beyond table creation is
     * needed, so the body is empty.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Runs every time a connection is opened, on new and existing databases alike. SQLite keeps
     * the foreign_keys setting per connection rather than per file, which is why it is set here
     * and not in createAllTables.
     */
    override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        database.internalInitInvalidationTracker(connection)
    }

    /**
     * Runs before Room applies migration steps and removes FTS sync triggers through Room's
     * dropFtsSyncTriggers helper. None of the fifteen tables created here is declared as an FTS
     * table.
     */
    override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

    /**
     * Room calls this after migration steps finish. No post-migration work is done, so the body is
     * empty.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Room calls this to compare the live schema with the expected one, for example after
     * migrations. Each of the fifteen blocks builds a column map, a foreign key set and an index
     * set, wraps them in a TableInfo, reads the live table with read, and compares the two. The
     * first table that differs returns false with a message, and the tables after it are not
     * checked at all. Only when all fifteen match does the method reach the final return of true.
     * The order of blocks follows the order of createAllTables.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The column map is keyed by column name. Kotlin map equality ignores insertion order, so
        // the order of the put calls does not need to follow the order of the columns in the
        // CREATE statement.
        val _columnsStreamChannelQuery = mutableMapOf<String, TableInfo.Column>()
        // The Column arguments are name, declared type, NOT NULL flag, position within the primary
        // key, default value and origin. For id the flag is true and the position is 1, meaning id
        // is the first and only key column. Every other column gets position 0, meaning it is
        // outside the key. A null default matches the CREATE statement, which declares no DEFAULT
        // clauses.
        _columnsStreamChannelQuery.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChannelQuery.put("filter", TableInfo.Column("filter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChannelQuery.put("querySort", TableInfo.Column("querySort", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChannelQuery.put("cids", TableInfo.Column("cids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChannelQuery.put("predefinedFilterName", TableInfo.Column("predefinedFilterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChannelQuery.put("predefinedFilterValues", TableInfo.Column("predefinedFilterValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChannelQuery.put("predefinedSortValues", TableInfo.Column("predefinedSortValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChannelQuery.put("groupKey", TableInfo.Column("groupKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set is still compared. A live stream_channel_query table carrying any foreign
        // key would not equal this expected info.
        val _foreignKeysStreamChannelQuery = mutableSetOf<TableInfo.ForeignKey>()
        // No secondary indices are expected for this table, matching createAllTables, which
        // creates none for stream_channel_query.
        val _indicesStreamChannelQuery = mutableSetOf<TableInfo.Index>()
        // The expected description combines the table name with the three collections built above.
        // It is the left-hand side of the comparison.
        val _infoStreamChannelQuery = TableInfo("stream_channel_query", _columnsStreamChannelQuery, _foreignKeysStreamChannelQuery, _indicesStreamChannelQuery)
        // read builds a TableInfo from the live table on this connection, covering its columns,
        // foreign keys and indices. This is the right-hand side of the comparison.
        val _existingStreamChannelQuery = read(connection, "stream_channel_query")
        // equals is called on the expected info with the live info as argument. Any difference in
        // column names, types, nullability or key positions, in foreign keys, or in the expected
        // indices makes the block return false.
        if (!_infoStreamChannelQuery.equals(_existingStreamChannelQuery)) {
            // The failure message names the table and its entity class. It then prints the
            // expected and the found descriptions on separate lines. trimMargin strips everything
            // up to and including each leading pipe, so the text lines up flush left.
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_channel_query(io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal.QueryChannelsEntity).
                    | Expected:
                    |$_infoStreamChannelQuery
                    | Found:
                    |$_existingStreamChannelQuery
                    """.trimMargin())
        }
        // The expected message columns, 53 in all, match column for column the 53 in the CREATE
        // statement for stream_chat_message. Adding or removing a column in one place without the
        // other makes this block fail on the next open.
        val _columnsStreamChatMessage = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("cid", TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("html", TableInfo.Column("html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("syncStatus", TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("replyCount", TableInfo.Column("replyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("deletedReplyCount", TableInfo.Column("deletedReplyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Timestamp columns are nullable INTEGERs on the message table, so here they carry false.
        // The poll and thread blocks further down mark their timestamps true instead.
        _columnsStreamChatMessage.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("createdLocallyAt", TableInfo.Column("createdLocallyAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("updatedLocallyAt", TableInfo.Column("updatedLocallyAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("remoteMentionedUserIds", TableInfo.Column("remoteMentionedUserIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("mentionedUsersId", TableInfo.Column("mentionedUsersId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("mentionedHere", TableInfo.Column("mentionedHere", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("mentionedChannel", TableInfo.Column("mentionedChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("mentionedGroups", TableInfo.Column("mentionedGroups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("mentionedRoles", TableInfo.Column("mentionedRoles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("reactionCounts", TableInfo.Column("reactionCounts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("reactionScores", TableInfo.Column("reactionScores", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("reactionGroups", TableInfo.Column("reactionGroups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("command", TableInfo.Column("command", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("shadowed", TableInfo.Column("shadowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("i18n", TableInfo.Column("i18n", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("showInChannel", TableInfo.Column("showInChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("silent", TableInfo.Column("silent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("replyToId", TableInfo.Column("replyToId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("pinnedAt", TableInfo.Column("pinnedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("pinExpires", TableInfo.Column("pinExpires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("pinnedByUserId", TableInfo.Column("pinnedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("threadParticipantsIds", TableInfo.Column("threadParticipantsIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("skipPushNotification", TableInfo.Column("skipPushNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("skipEnrichUrl", TableInfo.Column("skipEnrichUrl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("moderationDetails", TableInfo.Column("moderationDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("moderation", TableInfo.Column("moderation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("messageTextUpdatedAt", TableInfo.Column("messageTextUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("pollId", TableInfo.Column("pollId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("restrictedVisibility", TableInfo.Column("restrictedVisibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("reminder", TableInfo.Column("reminder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("sharedLocation", TableInfo.Column("sharedLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("member", TableInfo.Column("member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("mentionedChannelMembers", TableInfo.Column("mentionedChannelMembers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("deletedForMe", TableInfo.Column("deletedForMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // All five channel_info columns are nullable. A message row may therefore leave all of
        // them empty and still pass both the NOT NULL rules and this check.
        _columnsStreamChatMessage.put("channel_infocid", TableInfo.Column("channel_infocid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("channel_infoid", TableInfo.Column("channel_infoid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("channel_infotype", TableInfo.Column("channel_infotype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("channel_infomemberCount", TableInfo.Column("channel_infomemberCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatMessage.put("channel_infoname", TableInfo.Column("channel_infoname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // stream_chat_message declares no foreign keys of its own. Its children point at it, and
        // those references are checked in the attachment and reaction blocks.
        val _foreignKeysStreamChatMessage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatMessage = mutableSetOf<TableInfo.Index>()
        // Index arguments are name, unique flag, column list and sort orders, with one order per
        // column. The composite index lists cid before createdAt, both ASC, matching the CREATE
        // INDEX statement.
        _indicesStreamChatMessage.add(TableInfo.Index("index_stream_chat_message_cid_createdAt", false, listOf("cid", "createdAt"), listOf("ASC", "ASC")))
        // A single-column index has a single ASC order. Index names are part of the comparison, so
        // renaming an index in createAllTables also requires renaming it here.
        _indicesStreamChatMessage.add(TableInfo.Index("index_stream_chat_message_syncStatus", false, listOf("syncStatus"), listOf("ASC")))
        val _infoStreamChatMessage = TableInfo("stream_chat_message", _columnsStreamChatMessage, _foreignKeysStreamChatMessage, _indicesStreamChatMessage)
        val _existingStreamChatMessage = read(connection, "stream_chat_message")
        if (!_infoStreamChatMessage.equals(_existingStreamChatMessage)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_message(io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.MessageInnerEntity).
                    | Expected:
                    |$_infoStreamChatMessage
                    | Found:
                    |$_existingStreamChatMessage
                    """.trimMargin())
        }
        // The reply block expects 44 columns. That is nine fewer than the main message block,
        // mirroring the shorter CREATE statement for stream_chat_reply_message.
        val _columnsStreamChatReplyMessage = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatReplyMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("cid", TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("html", TableInfo.Column("html", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("syncStatus", TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("replyCount", TableInfo.Column("replyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("deletedReplyCount", TableInfo.Column("deletedReplyCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("createdLocallyAt", TableInfo.Column("createdLocallyAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("updatedLocallyAt", TableInfo.Column("updatedLocallyAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("remoteMentionedUserIds", TableInfo.Column("remoteMentionedUserIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("mentionedUsersId", TableInfo.Column("mentionedUsersId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("mentionedHere", TableInfo.Column("mentionedHere", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("mentionedChannel", TableInfo.Column("mentionedChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("mentionedGroups", TableInfo.Column("mentionedGroups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("mentionedRoles", TableInfo.Column("mentionedRoles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("command", TableInfo.Column("command", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("shadowed", TableInfo.Column("shadowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("i18n", TableInfo.Column("i18n", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("showInChannel", TableInfo.Column("showInChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("silent", TableInfo.Column("silent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("pinned", TableInfo.Column("pinned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("pinnedAt", TableInfo.Column("pinnedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("pinExpires", TableInfo.Column("pinExpires", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("pinnedByUserId", TableInfo.Column("pinnedByUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("threadParticipantsIds", TableInfo.Column("threadParticipantsIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("moderationDetails", TableInfo.Column("moderationDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("messageTextUpdatedAt", TableInfo.Column("messageTextUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("pollId", TableInfo.Column("pollId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("restrictedVisibility", TableInfo.Column("restrictedVisibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("reminder", TableInfo.Column("reminder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("member", TableInfo.Column("member", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("mentionedChannelMembers", TableInfo.Column("mentionedChannelMembers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("channel_infocid", TableInfo.Column("channel_infocid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("channel_infoid", TableInfo.Column("channel_infoid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("channel_infotype", TableInfo.Column("channel_infotype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("channel_infomemberCount", TableInfo.Column("channel_infomemberCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReplyMessage.put("channel_infoname", TableInfo.Column("channel_infoname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Like the main message table, the reply table declares no foreign keys.
        // reply_attachment_inner_entity is the table that references it.
        val _foreignKeysStreamChatReplyMessage = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatReplyMessage = mutableSetOf<TableInfo.Index>()
        // These entries mirror the two CREATE INDEX statements for the reply table, with the same
        // column lists and ASC orders.
        _indicesStreamChatReplyMessage.add(TableInfo.Index("index_stream_chat_reply_message_cid_createdAt", false, listOf("cid", "createdAt"), listOf("ASC", "ASC")))
        _indicesStreamChatReplyMessage.add(TableInfo.Index("index_stream_chat_reply_message_syncStatus", false, listOf("syncStatus"), listOf("ASC")))
        val _infoStreamChatReplyMessage = TableInfo("stream_chat_reply_message", _columnsStreamChatReplyMessage, _foreignKeysStreamChatReplyMessage, _indicesStreamChatReplyMessage)
        val _existingStreamChatReplyMessage = read(connection, "stream_chat_reply_message")
        if (!_infoStreamChatReplyMessage.equals(_existingStreamChatReplyMessage)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_reply_message(io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.ReplyMessageInnerEntity).
                    | Expected:
                    |$_infoStreamChatReplyMessage
                    | Found:
                    |$_existingStreamChatReplyMessage
                    """.trimMargin())
        }
        // The expected attachment columns include the NOT NULL TEXT key id, the NOT NULL
        // messageId, and nullable descriptive and URL columns.
        val _columnsAttachmentInnerEntity = mutableMapOf<String, TableInfo.Column>()
        _columnsAttachmentInnerEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("authorName", TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("titleLink", TableInfo.Column("titleLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("authorLink", TableInfo.Column("authorLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("thumbUrl", TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("assetUrl", TableInfo.Column("assetUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("ogUrl", TableInfo.Column("ogUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("mimeType", TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // fileSize is the one NOT NULL INTEGER among the attachment columns. originalHeight,
        // originalWidth and statusCode are nullable INTEGERs.
        _columnsAttachmentInnerEntity.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("fallback", TableInfo.Column("fallback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("uploadFilePath", TableInfo.Column("uploadFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("originalHeight", TableInfo.Column("originalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("originalWidth", TableInfo.Column("originalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("statusCode", TableInfo.Column("statusCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachmentInnerEntity.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttachmentInnerEntity = mutableSetOf<TableInfo.ForeignKey>()
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns. So CASCADE here is the delete
        // action and NO ACTION is the update action, matching the CREATE statement. Deferral is
        // not among the values passed, so this check compares table, actions and column lists
        // only.
        _foreignKeysAttachmentInnerEntity.add(TableInfo.ForeignKey("stream_chat_message", "CASCADE", "NO ACTION", listOf("messageId"), listOf("id")))
        val _indicesAttachmentInnerEntity = mutableSetOf<TableInfo.Index>()
        // The messageId index is expected by name, non-unique and ascending, as created alongside
        // the table.
        _indicesAttachmentInnerEntity.add(TableInfo.Index("index_attachment_inner_entity_messageId", false, listOf("messageId"), listOf("ASC")))
        // The extra index on id must be present for validation to pass, exactly as createAllTables
        // creates it.
        _indicesAttachmentInnerEntity.add(TableInfo.Index("index_attachment_inner_entity_id", false, listOf("id"), listOf("ASC")))
        val _infoAttachmentInnerEntity = TableInfo("attachment_inner_entity", _columnsAttachmentInnerEntity, _foreignKeysAttachmentInnerEntity, _indicesAttachmentInnerEntity)
        val _existingAttachmentInnerEntity = read(connection, "attachment_inner_entity")
        if (!_infoAttachmentInnerEntity.equals(_existingAttachmentInnerEntity)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |attachment_inner_entity(io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal.AttachmentEntity).
                    | Expected:
                    |$_infoAttachmentInnerEntity
                    | Found:
                    |$_existingAttachmentInnerEntity
                    """.trimMargin())
        }
        // The reply attachment columns are identical to the attachment columns. Only the foreign
        // key target and the index names differ.
        val _columnsReplyAttachmentInnerEntity = mutableMapOf<String, TableInfo.Column>()
        _columnsReplyAttachmentInnerEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("authorName", TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("titleLink", TableInfo.Column("titleLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("authorLink", TableInfo.Column("authorLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("thumbUrl", TableInfo.Column("thumbUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("assetUrl", TableInfo.Column("assetUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("ogUrl", TableInfo.Column("ogUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("mimeType", TableInfo.Column("mimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("fileSize", TableInfo.Column("fileSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("image", TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("fallback", TableInfo.Column("fallback", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("uploadFilePath", TableInfo.Column("uploadFilePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("originalHeight", TableInfo.Column("originalHeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("originalWidth", TableInfo.Column("originalWidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("statusCode", TableInfo.Column("statusCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReplyAttachmentInnerEntity.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReplyAttachmentInnerEntity = mutableSetOf<TableInfo.ForeignKey>()
        // The expected foreign key targets stream_chat_reply_message. A live table still pointing
        // at stream_chat_message would fail this comparison even though its columns match.
        _foreignKeysReplyAttachmentInnerEntity.add(TableInfo.ForeignKey("stream_chat_reply_message", "CASCADE", "NO ACTION", listOf("messageId"), listOf("id")))
        val _indicesReplyAttachmentInnerEntity = mutableSetOf<TableInfo.Index>()
        _indicesReplyAttachmentInnerEntity.add(TableInfo.Index("index_reply_attachment_inner_entity_messageId", false, listOf("messageId"), listOf("ASC")))
        _indicesReplyAttachmentInnerEntity.add(TableInfo.Index("index_reply_attachment_inner_entity_id", false, listOf("id"), listOf("ASC")))
        val _infoReplyAttachmentInnerEntity = TableInfo("reply_attachment_inner_entity", _columnsReplyAttachmentInnerEntity, _foreignKeysReplyAttachmentInnerEntity, _indicesReplyAttachmentInnerEntity)
        val _existingReplyAttachmentInnerEntity = read(connection, "reply_attachment_inner_entity")
        if (!_infoReplyAttachmentInnerEntity.equals(_existingReplyAttachmentInnerEntity)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |reply_attachment_inner_entity(io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal.ReplyAttachmentEntity).
                    | Expected:
                    |$_infoReplyAttachmentInnerEntity
                    | Found:
                    |$_existingReplyAttachmentInnerEntity
                    """.trimMargin())
        }
        // The user block expects id as the single-column key and name, image and role as NOT NULL.
        // lastActive, privacySettings, avgResponseTime and pushPreference are among the nullable
        // columns.
        val _columnsStreamChatUser = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatUser.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("originalId", TableInfo.Column("originalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("lastActive", TableInfo.Column("lastActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("invisible", TableInfo.Column("invisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("privacySettings", TableInfo.Column("privacySettings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("banned", TableInfo.Column("banned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("mutes", TableInfo.Column("mutes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("teams", TableInfo.Column("teams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("teamsRole", TableInfo.Column("teamsRole", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("avgResponseTime", TableInfo.Column("avgResponseTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatUser.put("pushPreference", TableInfo.Column("pushPreference", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatUser = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatUser = mutableSetOf<TableInfo.Index>()
        // The name index is non-unique, so the live index must not be declared UNIQUE, or the
        // comparison fails.
        _indicesStreamChatUser.add(TableInfo.Index("index_stream_chat_user_name", false, listOf("name"), listOf("ASC")))
        val _infoStreamChatUser = TableInfo("stream_chat_user", _columnsStreamChatUser, _foreignKeysStreamChatUser, _indicesStreamChatUser)
        val _existingStreamChatUser = read(connection, "stream_chat_user")
        if (!_infoStreamChatUser.equals(_existingStreamChatUser)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_user(io.getstream.chat.android.client.internal.offline.repository.domain.user.internal.UserEntity).
                    | Expected:
                    |$_infoStreamChatUser
                    | Found:
                    |$_existingStreamChatUser
                    """.trimMargin())
        }
        // Reaction columns are listed in CREATE order, starting with messageId. The key column id
        // comes last in that list.
        val _columnsStreamChatReaction = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatReaction.put("messageId", TableInfo.Column("messageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("score", TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("createdLocallyAt", TableInfo.Column("createdLocallyAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("enforceUnique", TableInfo.Column("enforceUnique", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("skipPush", TableInfo.Column("skipPush", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("emojiCode", TableInfo.Column("emojiCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatReaction.put("syncStatus", TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // id is an INTEGER key at primary key position 1, unlike the TEXT keys used by most other
        // tables here.
        _columnsStreamChatReaction.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatReaction = mutableSetOf<TableInfo.ForeignKey>()
        // Reactions follow messages with ON DELETE CASCADE and ON UPDATE NO ACTION, the same as
        // attachments.
        _foreignKeysStreamChatReaction.add(TableInfo.ForeignKey("stream_chat_message", "CASCADE", "NO ACTION", listOf("messageId"), listOf("id")))
        val _indicesStreamChatReaction = mutableSetOf<TableInfo.Index>()
        // The unique flag is true here, and this is the only unique index in the schema. Its
        // column order is messageId, userId, type, and must not be reordered.
        _indicesStreamChatReaction.add(TableInfo.Index("index_stream_chat_reaction_messageId_userId_type", true, listOf("messageId", "userId", "type"), listOf("ASC", "ASC", "ASC")))
        // The remaining two reaction indices are non-unique, on syncStatus and on messageId.
        _indicesStreamChatReaction.add(TableInfo.Index("index_stream_chat_reaction_syncStatus", false, listOf("syncStatus"), listOf("ASC")))
        _indicesStreamChatReaction.add(TableInfo.Index("index_stream_chat_reaction_messageId", false, listOf("messageId"), listOf("ASC")))
        val _infoStreamChatReaction = TableInfo("stream_chat_reaction", _columnsStreamChatReaction, _foreignKeysStreamChatReaction, _indicesStreamChatReaction)
        val _existingStreamChatReaction = read(connection, "stream_chat_reaction")
        if (!_infoStreamChatReaction.equals(_existingStreamChatReaction)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_reaction(io.getstream.chat.android.client.internal.offline.repository.domain.reaction.internal.ReactionEntity).
                    | Expected:
                    |$_infoStreamChatReaction
                    | Found:
                    |$_existingStreamChatReaction
                    """.trimMargin())
        }
        // The channel block expects type and channelId as ordinary NOT NULL columns at key
        // position 0.
        val _columnsStreamChatChannelState = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatChannelState.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("channelId", TableInfo.Column("channelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("image", TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("cooldown", TableInfo.Column("cooldown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("createdByUserId", TableInfo.Column("createdByUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("filterTags", TableInfo.Column("filterTags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("frozen", TableInfo.Column("frozen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("disabled", TableInfo.Column("disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("blocked", TableInfo.Column("blocked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("hidden", TableInfo.Column("hidden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("hideMessagesBefore", TableInfo.Column("hideMessagesBefore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("truncatedAt", TableInfo.Column("truncatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("members", TableInfo.Column("members", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("memberCount", TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("watcherIds", TableInfo.Column("watcherIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("watcherCount", TableInfo.Column("watcherCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("reads", TableInfo.Column("reads", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("lastMessageAt", TableInfo.Column("lastMessageAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("lastMessageId", TableInfo.Column("lastMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("syncStatus", TableInfo.Column("syncStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("team", TableInfo.Column("team", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("ownCapabilities", TableInfo.Column("ownCapabilities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("membership", TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelState.put("messageCount", TableInfo.Column("messageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // cid carries key position 1 and is the only key column, even though it is put last. Map
        // order does not affect the comparison.
        _columnsStreamChatChannelState.put("cid", TableInfo.Column("cid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatChannelState = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatChannelState = mutableSetOf<TableInfo.Index>()
        _indicesStreamChatChannelState.add(TableInfo.Index("index_stream_chat_channel_state_syncStatus", false, listOf("syncStatus"), listOf("ASC")))
        val _infoStreamChatChannelState = TableInfo("stream_chat_channel_state", _columnsStreamChatChannelState, _foreignKeysStreamChatChannelState, _indicesStreamChatChannelState)
        val _existingStreamChatChannelState = read(connection, "stream_chat_channel_state")
        if (!_infoStreamChatChannelState.equals(_existingStreamChatChannelState)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_channel_state(io.getstream.chat.android.client.internal.offline.repository.domain.channel.internal.ChannelEntity).
                    | Expected:
                    |$_infoStreamChatChannelState
                    | Found:
                    |$_existingStreamChatChannelState
                    """.trimMargin())
        }
        // The config block expects channelType as the key and NOT NULL flags on all boolean-like
        // INTEGER columns.
        val _columnsStreamChatChannelConfig = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatChannelConfig.put("channelType", TableInfo.Column("channelType", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("isTypingEvents", TableInfo.Column("isTypingEvents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("isReadEvents", TableInfo.Column("isReadEvents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("deliveryEventsEnabled", TableInfo.Column("deliveryEventsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("isConnectEvents", TableInfo.Column("isConnectEvents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("isSearch", TableInfo.Column("isSearch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("isReactionsEnabled", TableInfo.Column("isReactionsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("isThreadEnabled", TableInfo.Column("isThreadEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("isMutes", TableInfo.Column("isMutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("uploadsEnabled", TableInfo.Column("uploadsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("urlEnrichmentEnabled", TableInfo.Column("urlEnrichmentEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("customEventsEnabled", TableInfo.Column("customEventsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("pushNotificationsEnabled", TableInfo.Column("pushNotificationsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("messageRetention", TableInfo.Column("messageRetention", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("maxMessageLength", TableInfo.Column("maxMessageLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("automod", TableInfo.Column("automod", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("automodBehavior", TableInfo.Column("automodBehavior", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("blocklistBehavior", TableInfo.Column("blocklistBehavior", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("messageRemindersEnabled", TableInfo.Column("messageRemindersEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatChannelConfig.put("markMessagesPending", TableInfo.Column("markMessagesPending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // pushLevel, createdAt and updatedAt are the only nullable config columns.
        _columnsStreamChatChannelConfig.put("pushLevel", TableInfo.Column("pushLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatChannelConfig = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatChannelConfig = mutableSetOf<TableInfo.Index>()
        val _infoStreamChatChannelConfig = TableInfo("stream_chat_channel_config", _columnsStreamChatChannelConfig, _foreignKeysStreamChatChannelConfig, _indicesStreamChatChannelConfig)
        val _existingStreamChatChannelConfig = read(connection, "stream_chat_channel_config")
        if (!_infoStreamChatChannelConfig.equals(_existingStreamChatChannelConfig)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_channel_config(io.getstream.chat.android.client.internal.offline.repository.domain.channelconfig.internal.ChannelConfigInnerEntity).
                    | Expected:
                    |$_infoStreamChatChannelConfig
                    | Found:
                    |$_existingStreamChatChannelConfig
                    """.trimMargin())
        }
        // The command block expects an INTEGER id as key, with name, description, args, set and
        // channelType all NOT NULL.
        val _columnsCommandInnerEntity = mutableMapOf<String, TableInfo.Column>()
        _columnsCommandInnerEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandInnerEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandInnerEntity.put("args", TableInfo.Column("args", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandInnerEntity.put("set", TableInfo.Column("set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandInnerEntity.put("channelType", TableInfo.Column("channelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCommandInnerEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCommandInnerEntity = mutableSetOf<TableInfo.ForeignKey>()
        // Both actions are CASCADE in this foreign key: the first argument is the delete action
        // and the second the update action. Local and referenced columns are both channelType.
        _foreignKeysCommandInnerEntity.add(TableInfo.ForeignKey("stream_chat_channel_config", "CASCADE", "CASCADE", listOf("channelType"), listOf("channelType")))
        val _indicesCommandInnerEntity = mutableSetOf<TableInfo.Index>()
        _indicesCommandInnerEntity.add(TableInfo.Index("index_command_inner_entity_channelType", false, listOf("channelType"), listOf("ASC")))
        val _infoCommandInnerEntity = TableInfo("command_inner_entity", _columnsCommandInnerEntity, _foreignKeysCommandInnerEntity, _indicesCommandInnerEntity)
        val _existingCommandInnerEntity = read(connection, "command_inner_entity")
        if (!_infoCommandInnerEntity.equals(_existingCommandInnerEntity)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |command_inner_entity(io.getstream.chat.android.client.internal.offline.repository.domain.channelconfig.internal.CommandInnerEntity).
                    | Expected:
                    |$_infoCommandInnerEntity
                    | Found:
                    |$_existingCommandInnerEntity
                    """.trimMargin())
        }
        // The sync-state block expects userId as key and three nullable columns after
        // activeChannelIds.
        val _columnsStreamSyncState = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamSyncState.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamSyncState.put("activeChannelIds", TableInfo.Column("activeChannelIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamSyncState.put("lastSyncedAt", TableInfo.Column("lastSyncedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamSyncState.put("rawLastSyncedAt", TableInfo.Column("rawLastSyncedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamSyncState.put("markedAllReadAt", TableInfo.Column("markedAllReadAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamSyncState = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamSyncState = mutableSetOf<TableInfo.Index>()
        val _infoStreamSyncState = TableInfo("stream_sync_state", _columnsStreamSyncState, _foreignKeysStreamSyncState, _indicesStreamSyncState)
        val _existingStreamSyncState = read(connection, "stream_sync_state")
        if (!_infoStreamSyncState.equals(_existingStreamSyncState)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_sync_state(io.getstream.chat.android.client.internal.offline.repository.domain.syncState.internal.SyncStateEntity).
                    | Expected:
                    |$_infoStreamSyncState
                    | Found:
                    |$_existingStreamSyncState
                    """.trimMargin())
        }
        // The poll block has no expected indices or foreign keys, so only the columns are
        // compared.
        val _columnsStreamChatPoll = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatPoll.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("options", TableInfo.Column("options", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("votingVisibility", TableInfo.Column("votingVisibility", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("enforceUniqueVote", TableInfo.Column("enforceUniqueVote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("maxVotesAllowed", TableInfo.Column("maxVotesAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("allowUserSuggestedOptions", TableInfo.Column("allowUserSuggestedOptions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("allowAnswers", TableInfo.Column("allowAnswers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("voteCount", TableInfo.Column("voteCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("voteCountsByOption", TableInfo.Column("voteCountsByOption", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("votes", TableInfo.Column("votes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("ownVotes", TableInfo.Column("ownVotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Here the createdAt and updatedAt flags are true, matching the NOT NULL declarations in
        // the poll CREATE statement.
        _columnsStreamChatPoll.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("closed", TableInfo.Column("closed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("answersCount", TableInfo.Column("answersCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("answers", TableInfo.Column("answers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("createdById", TableInfo.Column("createdById", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("nameI18n", TableInfo.Column("nameI18n", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatPoll.put("descriptionI18n", TableInfo.Column("descriptionI18n", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatPoll = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatPoll = mutableSetOf<TableInfo.Index>()
        val _infoStreamChatPoll = TableInfo("stream_chat_poll", _columnsStreamChatPoll, _foreignKeysStreamChatPoll, _indicesStreamChatPoll)
        val _existingStreamChatPoll = read(connection, "stream_chat_poll")
        if (!_infoStreamChatPoll.equals(_existingStreamChatPoll)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_poll(io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.PollEntity).
                    | Expected:
                    |$_infoStreamChatPoll
                    | Found:
                    |$_existingStreamChatPoll
                    """.trimMargin())
        }
        // The thread block expects parentMessageId as the TEXT key. deletedAt is the only nullable
        // column.
        val _columnsStreamChatThread = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatThread.put("parentMessageId", TableInfo.Column("parentMessageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("cid", TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("createdByUserId", TableInfo.Column("createdByUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("activeParticipantCount", TableInfo.Column("activeParticipantCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("participantCount", TableInfo.Column("participantCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("threadParticipants", TableInfo.Column("threadParticipants", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("lastMessageAt", TableInfo.Column("lastMessageAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("deletedAt", TableInfo.Column("deletedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("read", TableInfo.Column("read", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("latestReplyIds", TableInfo.Column("latestReplyIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatThread.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatThread = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatThread = mutableSetOf<TableInfo.Index>()
        val _infoStreamChatThread = TableInfo("stream_chat_thread", _columnsStreamChatThread, _foreignKeysStreamChatThread, _indicesStreamChatThread)
        val _existingStreamChatThread = read(connection, "stream_chat_thread")
        if (!_infoStreamChatThread.equals(_existingStreamChatThread)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_thread(io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal.ThreadEntity).
                    | Expected:
                    |$_infoStreamChatThread
                    | Found:
                    |$_existingStreamChatThread
                    """.trimMargin())
        }
        // The thread-order block checks just two NOT NULL TEXT columns, id as the key and order.
        val _columnsStreamChatThreadOrder = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatThreadOrder.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Inside a Kotlin string no quoting is needed, so the column is named order here without
        // the backticks used in SQL.
        _columnsStreamChatThreadOrder.put("order", TableInfo.Column("order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatThreadOrder = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatThreadOrder = mutableSetOf<TableInfo.Index>()
        val _infoStreamChatThreadOrder = TableInfo("stream_chat_thread_order", _columnsStreamChatThreadOrder, _foreignKeysStreamChatThreadOrder, _indicesStreamChatThreadOrder)
        val _existingStreamChatThreadOrder = read(connection, "stream_chat_thread_order")
        if (!_infoStreamChatThreadOrder.equals(_existingStreamChatThreadOrder)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_thread_order(io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal.ThreadOrderEntity).
                    | Expected:
                    |$_infoStreamChatThreadOrder
                    | Found:
                    |$_existingStreamChatThreadOrder
                    """.trimMargin())
        }
        // The draft block checks the eleven draft columns, with id as the key. parentId,
        // replyMessageId, command and args are nullable.
        val _columnsStreamChatDraftMessageEntity = mutableMapOf<String, TableInfo.Column>()
        _columnsStreamChatDraftMessageEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("cid", TableInfo.Column("cid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("parentId", TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("mentionedUsersIds", TableInfo.Column("mentionedUsersIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("silent", TableInfo.Column("silent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("showInChannel", TableInfo.Column("showInChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("replyMessageId", TableInfo.Column("replyMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("command", TableInfo.Column("command", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("args", TableInfo.Column("args", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStreamChatDraftMessageEntity.put("extraData", TableInfo.Column("extraData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysStreamChatDraftMessageEntity = mutableSetOf<TableInfo.ForeignKey>()
        val _indicesStreamChatDraftMessageEntity = mutableSetOf<TableInfo.Index>()
        val _infoStreamChatDraftMessageEntity = TableInfo("stream_chat_draft_message_entity", _columnsStreamChatDraftMessageEntity, _foreignKeysStreamChatDraftMessageEntity, _indicesStreamChatDraftMessageEntity)
        val _existingStreamChatDraftMessageEntity = read(connection, "stream_chat_draft_message_entity")
        if (!_infoStreamChatDraftMessageEntity.equals(_existingStreamChatDraftMessageEntity)) {
            return RoomOpenDelegate.ValidationResult(false, """
                    |stream_chat_draft_message_entity(io.getstream.chat.android.client.internal.offline.repository.domain.message.internal.DraftMessageEntity).
                    | Expected:
                    |$_infoStreamChatDraftMessageEntity
                    | Found:
                    |$_existingStreamChatDraftMessageEntity
                    """.trimMargin())
        }
        // This point is reached only when every one of the fifteen live tables equals its expected
        // description. The null message signals that there is nothing to report.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
