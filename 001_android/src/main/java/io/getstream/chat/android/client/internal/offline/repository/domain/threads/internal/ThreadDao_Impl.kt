/*
 * Stores and loads thread records in the SQLite table stream_chat_thread through Room's connection
 * API, turning each ThreadEntity into fourteen columns and back. On writes, an insert adapter
 * binds each entity field into an INSERT OR REPLACE statement. The list, date and extra-data
 * converter fields turn structured values into text or Long values and back. On reads, each query
 * prepares a statement, binds its arguments, finds columns by name, steps through the rows and
 * rebuilds entities through the same converters. Every operation runs its block through
 * performSuspending, and writes run inside a transaction.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.DateConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.ExtraDataConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.ListConverter
import io.getstream.chat.android.client.internal.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity
import java.util.Date
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
internal class ThreadDao_Impl(
  __db: RoomDatabase,
) : ThreadDao {
  /**
   * Database handle passed to performSuspending by every query and write, which supplies the
   * connection each block prepares its statement on.
   */
  private val __db: RoomDatabase

  /**
   * Assigned once in init and shared by insertThread and insertThreads, so both paths use the same
   * SQL and binding order.
   */
  private val __insertAdapterOfThreadEntity: EntityInsertAdapter<ThreadEntity>

  /**
   * Kotlin runs property initializers and init blocks in textual order, so all three converters
   * exist before the init block builds the adapter that uses them.
   */
  private val __listConverter: ListConverter = ListConverter()

  private val __dateConverter: DateConverter = DateConverter()

  private val __extraDataConverter: ExtraDataConverter = ExtraDataConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfThreadEntity = object : EntityInsertAdapter<ThreadEntity>() {
      // OR REPLACE means a row that hits a uniqueness conflict is deleted and the new one written,
      // so inserting a thread that is already stored acts as an overwrite rather than an error.
      // The fourteen placeholders map by position to the bind indexes 1 to 14 below, so columns
      // and binds must be reordered together.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `stream_chat_thread` (`parentMessageId`,`cid`,`createdByUserId`,`activeParticipantCount`,`participantCount`,`threadParticipants`,`lastMessageAt`,`createdAt`,`updatedAt`,`deletedAt`,`title`,`read`,`latestReplyIds`,`extraData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Indexes are 1-based and follow the column list in createQuery; each converter that may
      // return null gets an explicit bindNull so the column is stored as SQL NULL instead of a
      // text value.
      protected override fun bind(statement: SQLiteStatement, entity: ThreadEntity) {
        // The ids are bound directly with no null branch, because these entity fields are written
        // as required text.
        statement.bindText(1, entity.parentMessageId)
        statement.bindText(2, entity.cid)
        statement.bindText(3, entity.createdByUserId)
        // Int counts are widened to Long because SQLite binds integers as 64-bit values; reads
        // narrow them back with toInt.
        statement.bindLong(4, entity.activeParticipantCount.toLong())
        statement.bindLong(5, entity.participantCount.toLong())
        // The participant list is stored as one text column produced by the list converter; a null
        // result becomes NULL at index 6.
        val _tmp: String? = __listConverter.fromThreadParticipantList(entity.threadParticipants)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
        // Each Date becomes a Long timestamp through DateConverter, which must decode it again
        // with fromTimestamp on read.
        val _tmp_1: Long? = __dateConverter.dateToTimestamp(entity.lastMessageAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
        val _tmp_2: Long? = __dateConverter.dateToTimestamp(entity.createdAt)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
        val _tmp_3: Long? = __dateConverter.dateToTimestamp(entity.updatedAt)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_3)
        }
        // deletedAt is the one nullable Date here; a thread with no deletion time is stored with
        // NULL in column 10.
        val _tmpDeletedAt: Date? = entity.deletedAt
        val _tmp_4: Long? = __dateConverter.dateToTimestamp(_tmpDeletedAt)
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_4)
        }
        statement.bindText(11, entity.title)
        // Read states and reply ids go through separate ListConverter methods, each producing text
        // for its own column.
        val _tmp_5: String? = __listConverter.fromReadList(entity.read)
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_5)
        }
        val _tmp_6: String? = __listConverter.fromStringList(entity.latestReplyIds)
        if (_tmp_6 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_6)
        }
        // The extra-data map is flattened to one string; the read paths call stringToMap to
        // rebuild it.
        val _tmp_7: String? = __extraDataConverter.mapToString(entity.extraData)
        if (_tmp_7 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_7)
        }
      }
    }
  }

  /**
   * Arguments are the database, isReadOnly = false and inTransaction = true, so the single insert
   * runs as a write transaction.
   */
  public override suspend fun insertThread(thread: ThreadEntity) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfThreadEntity.insert(_connection, thread)
    }
  }

  /**
   * All entities are inserted through one adapter call inside one transaction, so an exception
   * partway through rolls back the entries already written in that call. An empty list writes
   * nothing.
   */
  public override suspend fun insertThreads(threads: List<ThreadEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfThreadEntity.insert(_connection, threads)
    }
  }

  /**
   * Looks up one thread by its parent message id and returns null when no row matches.
   */
  public override suspend fun selectThread(id: String): ThreadEntity? {
    val _sql: String = "SELECT * FROM stream_chat_thread WHERE parentMessageId=?"
    // Opened read-only and without a transaction, since the block only queries.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is the only argument and fills the single placeholder at index 1.
        _stmt.bindText(_argIndex, id)
        // Columns are found by name rather than by position because SELECT * returns them in table
        // order; getColumnIndexOrThrow throws if a name is missing, which stops the read before
        // any row is decoded.
        val _columnIndexOfParentMessageId: Int = getColumnIndexOrThrow(_stmt, "parentMessageId")
        val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfActiveParticipantCount: Int = getColumnIndexOrThrow(_stmt,
            "activeParticipantCount")
        val _columnIndexOfParticipantCount: Int = getColumnIndexOrThrow(_stmt, "participantCount")
        val _columnIndexOfThreadParticipants: Int = getColumnIndexOrThrow(_stmt,
            "threadParticipants")
        val _columnIndexOfLastMessageAt: Int = getColumnIndexOrThrow(_stmt, "lastMessageAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfLatestReplyIds: Int = getColumnIndexOrThrow(_stmt, "latestReplyIds")
        val _columnIndexOfExtraData: Int = getColumnIndexOrThrow(_stmt, "extraData")
        val _result: ThreadEntity?
        if (_stmt.step()) {
          val _tmpParentMessageId: String
          _tmpParentMessageId = _stmt.getText(_columnIndexOfParentMessageId)
          val _tmpCid: String
          _tmpCid = _stmt.getText(_columnIndexOfCid)
          val _tmpCreatedByUserId: String
          _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          val _tmpActiveParticipantCount: Int
          // The stored Long is narrowed back to Int with toInt, reversing the widening done in
          // bind.
          _tmpActiveParticipantCount = _stmt.getLong(_columnIndexOfActiveParticipantCount).toInt()
          val _tmpParticipantCount: Int
          _tmpParticipantCount = _stmt.getLong(_columnIndexOfParticipantCount).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfThreadParticipants)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfThreadParticipants)
          }
          val _tmpThreadParticipants: List<ThreadParticipantEntity>
          val _tmp_1: List<ThreadParticipantEntity>? = __listConverter.toThreadParticipantList(_tmp)
          if (_tmp_1 == null) {
            // The entity field is non-null, so a converter returning null raises
            // IllegalStateException through error(); the finally block still closes the statement.
            error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.threads.`internal`.ThreadParticipantEntity>', but it was NULL.")
          } else {
            _tmpThreadParticipants = _tmp_1
          }
          val _tmpLastMessageAt: Date
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfLastMessageAt)
          }
          // A NULL or undecodable timestamp for a required date ends in the same error, so
          // lastMessageAt, createdAt and updatedAt must always be stored.
          val _tmp_3: Date? = __dateConverter.fromTimestamp(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLastMessageAt = _tmp_3
          }
          val _tmpCreatedAt: Date
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_5: Date? = __dateConverter.fromTimestamp(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_5
          }
          val _tmpUpdatedAt: Date
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_7: Date? = __dateConverter.fromTimestamp(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_7
          }
          val _tmpDeletedAt: Date?
          val _tmp_8: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          // deletedAt skips the null check and keeps whatever fromTimestamp returns, including
          // null for a NULL column.
          _tmpDeletedAt = __dateConverter.fromTimestamp(_tmp_8)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpRead: List<ChannelUserReadEntity>
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRead)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRead)
          }
          val _tmp_10: List<ChannelUserReadEntity>? = __listConverter.toReadList(_tmp_9)
          if (_tmp_10 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.channel.userread.`internal`.ChannelUserReadEntity>', but it was NULL.")
          } else {
            _tmpRead = _tmp_10
          }
          val _tmpLatestReplyIds: List<String>
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfLatestReplyIds)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfLatestReplyIds)
          }
          val _tmp_12: List<String>? = __listConverter.toStringList(_tmp_11)
          if (_tmp_12 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpLatestReplyIds = _tmp_12
          }
          val _tmpExtraData: Map<String, Any>
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfExtraData)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfExtraData)
          }
          val _tmp_14: Map<String, Any>? = __extraDataConverter.stringToMap(_tmp_13)
          if (_tmp_14 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.Any>', but it was NULL.")
          } else {
            _tmpExtraData = _tmp_14
          }
          // Arguments are positional and must follow ThreadEntity's constructor order, which
          // differs from nothing else here only by matching the column list.
          _result =
              ThreadEntity(_tmpParentMessageId,_tmpCid,_tmpCreatedByUserId,_tmpActiveParticipantCount,_tmpParticipantCount,_tmpThreadParticipants,_tmpLastMessageAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpTitle,_tmpRead,_tmpLatestReplyIds,_tmpExtraData)
        } else {
          // No row matched the id.
          _result = null
        }
        _result
      } finally {
        // Runs on both normal return and error, so a failed decode never leaves the prepared
        // statement open.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the stored threads whose parent message id is in ids. Ids with no row are absent, and
   * because the query has no ORDER BY, the list order is whatever SQLite returns.
   */
  public override suspend fun selectThreads(ids: Collection<String>): List<ThreadEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM stream_chat_thread WHERE parentMessageId in (")
    // The placeholder count is taken from ids.size before the statement is prepared. The bind loop
    // below must fill exactly that many, so ids must not change in between.
    val _inputSize: Int = ids.size
    // One placeholder per id: three ids give "parentMessageId in (?,?,?)". With zero ids the
    // parentheses stay empty and the loop binds nothing.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding follows the collection's iteration order from index 1. A duplicate id fills two
        // placeholders, but IN still matches each row once, so duplicates add no extra entities.
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfParentMessageId: Int = getColumnIndexOrThrow(_stmt, "parentMessageId")
        val _columnIndexOfCid: Int = getColumnIndexOrThrow(_stmt, "cid")
        val _columnIndexOfCreatedByUserId: Int = getColumnIndexOrThrow(_stmt, "createdByUserId")
        val _columnIndexOfActiveParticipantCount: Int = getColumnIndexOrThrow(_stmt,
            "activeParticipantCount")
        val _columnIndexOfParticipantCount: Int = getColumnIndexOrThrow(_stmt, "participantCount")
        val _columnIndexOfThreadParticipants: Int = getColumnIndexOrThrow(_stmt,
            "threadParticipants")
        val _columnIndexOfLastMessageAt: Int = getColumnIndexOrThrow(_stmt, "lastMessageAt")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeletedAt: Int = getColumnIndexOrThrow(_stmt, "deletedAt")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfRead: Int = getColumnIndexOrThrow(_stmt, "read")
        val _columnIndexOfLatestReplyIds: Int = getColumnIndexOrThrow(_stmt, "latestReplyIds")
        val _columnIndexOfExtraData: Int = getColumnIndexOrThrow(_stmt, "extraData")
        val _result: MutableList<ThreadEntity> = mutableListOf()
        // Each remaining row is decoded the same way selectThread decodes its single row, and the
        // decoded entities are collected in row order.
        while (_stmt.step()) {
          val _item_1: ThreadEntity
          val _tmpParentMessageId: String
          _tmpParentMessageId = _stmt.getText(_columnIndexOfParentMessageId)
          val _tmpCid: String
          _tmpCid = _stmt.getText(_columnIndexOfCid)
          val _tmpCreatedByUserId: String
          _tmpCreatedByUserId = _stmt.getText(_columnIndexOfCreatedByUserId)
          val _tmpActiveParticipantCount: Int
          _tmpActiveParticipantCount = _stmt.getLong(_columnIndexOfActiveParticipantCount).toInt()
          val _tmpParticipantCount: Int
          _tmpParticipantCount = _stmt.getLong(_columnIndexOfParticipantCount).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfThreadParticipants)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfThreadParticipants)
          }
          val _tmpThreadParticipants: List<ThreadParticipantEntity>
          val _tmp_1: List<ThreadParticipantEntity>? = __listConverter.toThreadParticipantList(_tmp)
          if (_tmp_1 == null) {
            // A decode error in any row aborts the whole call and no partial list is returned.
            error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.threads.`internal`.ThreadParticipantEntity>', but it was NULL.")
          } else {
            _tmpThreadParticipants = _tmp_1
          }
          val _tmpLastMessageAt: Date
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfLastMessageAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfLastMessageAt)
          }
          val _tmp_3: Date? = __dateConverter.fromTimestamp(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpLastMessageAt = _tmp_3
          }
          val _tmpCreatedAt: Date
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_5: Date? = __dateConverter.fromTimestamp(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_5
          }
          val _tmpUpdatedAt: Date
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_7: Date? = __dateConverter.fromTimestamp(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_7
          }
          val _tmpDeletedAt: Date?
          val _tmp_8: Long?
          if (_stmt.isNull(_columnIndexOfDeletedAt)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfDeletedAt)
          }
          _tmpDeletedAt = __dateConverter.fromTimestamp(_tmp_8)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpRead: List<ChannelUserReadEntity>
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfRead)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfRead)
          }
          val _tmp_10: List<ChannelUserReadEntity>? = __listConverter.toReadList(_tmp_9)
          if (_tmp_10 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.channel.userread.`internal`.ChannelUserReadEntity>', but it was NULL.")
          } else {
            _tmpRead = _tmp_10
          }
          val _tmpLatestReplyIds: List<String>
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfLatestReplyIds)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfLatestReplyIds)
          }
          val _tmp_12: List<String>? = __listConverter.toStringList(_tmp_11)
          if (_tmp_12 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpLatestReplyIds = _tmp_12
          }
          val _tmpExtraData: Map<String, Any>
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfExtraData)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfExtraData)
          }
          val _tmp_14: Map<String, Any>? = __extraDataConverter.stringToMap(_tmp_13)
          if (_tmp_14 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.Any>', but it was NULL.")
          } else {
            _tmpExtraData = _tmp_14
          }
          _item_1 =
              ThreadEntity(_tmpParentMessageId,_tmpCid,_tmpCreatedByUserId,_tmpActiveParticipantCount,_tmpParticipantCount,_tmpThreadParticipants,_tmpLastMessageAt,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpTitle,_tmpRead,_tmpLatestReplyIds,_tmpExtraData)
          _result.add(_item_1)
        }
        // Empty when nothing matched.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every thread whose cid equals the argument, in one write transaction; a cid with no
   * threads deletes nothing without error.
   */
  public override suspend fun deleteThreads(cid: String) {
    val _sql: String = "DELETE from stream_chat_thread WHERE cid=?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, cid)
        // A single step executes the DELETE, since it returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the whole table; the statement has no WHERE clause and no arguments to bind.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE from stream_chat_thread"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no converter classes, since this implementation builds its three converters itself
     * as fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
