/*
 * Implements PollDao on a Room database by storing each PollEntity as one row of the
 * stream_chat_poll table. Writes go through a single insert adapter that binds 22 columns, turning
 * lists, maps, dates and booleans into text, integers or NULL with the converter instances this
 * class holds. Reads look up each column index by name and run the matching converters in reverse
 * to rebuild the entity. Every operation runs inside performSuspending on the same database: the
 * read is marked read-only, the writes run as transactions, and each prepared statement is closed
 * in a finally block.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.internal

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.AnswerConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.DateConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.ExtraDataConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.MapConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.OptionConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.VoteConverter
import java.util.Date
import kotlin.reflect.KClass

/**
 * Holds no cache of its own, so every call goes to the database.
 */
@Suppress("ktlint:standard:class-signature", "ktlint:standard:property-naming", "ktlint:standard:no-consecutive-blank-lines", "ktlint:standard:discouraged-comment-location", "ktlint:standard:function-signature", "ktlint:standard:string-template-indent", "ktlint:standard:enum-entry-name-case", "ktlint:standard:multiline-if-else", "ktlint:standard:no-trailing-spaces", "ktlint:standard:annotation", "ktlint:standard:max-line-length")
internal class PollDao_Impl(
  __db: RoomDatabase,
) : PollDao {
  /**
   * Database handed to performSuspending by all three operations; init assigns it from the
   * constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Each converter exists once and is shared by the insert adapter and getPoll, so a value written
   * by one converter method is read back by its counterpart on the same instance.
   */
  private val __optionConverter: OptionConverter = OptionConverter()

  /**
   * Serves three columns through two method pairs: mapToString and stringToMap for
   * voteCountsByOption, and stringMapToString and stringToStringMap for both i18n maps.
   */
  private val __mapConverter: MapConverter = MapConverter()

  private val __voteConverter: VoteConverter = VoteConverter()

  private val __dateConverter: DateConverter = DateConverter()

  private val __answerConverter: AnswerConverter = AnswerConverter()

  /**
   * A separate class from MapConverter, so extraData's text format is independent of the other map
   * columns.
   */
  private val __extraDataConverter: ExtraDataConverter = ExtraDataConverter()

  /**
   * Built once in init and reused for every insertPolls call.
   */
  private val __insertAdapterOfPollEntity: EntityInsertAdapter<PollEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfPollEntity = object : EntityInsertAdapter<PollEntity>() {
      // The column list order fixes the placeholder numbers 1 to 22 used in bind. Adding or moving
      // a column means changing both this list and every later bind index. OR REPLACE overwrites a
      // row that conflicts on a table constraint instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `stream_chat_poll` (`id`,`name`,`description`,`options`,`votingVisibility`,`enforceUniqueVote`,`maxVotesAllowed`,`allowUserSuggestedOptions`,`allowAnswers`,`voteCount`,`voteCountsByOption`,`votes`,`ownVotes`,`createdAt`,`updatedAt`,`closed`,`answersCount`,`answers`,`createdById`,`extraData`,`nameI18n`,`descriptionI18n`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each converted value that may be null gets its own branch: null becomes SQL NULL through
      // bindNull, and anything else is bound as text or a long at the index its column has in
      // createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: PollEntity) {
        // The first three columns are bound directly with bindText, with no null branch.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        val _tmp: String? = __optionConverter.optionListToString(entity.options)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp)
        }
        statement.bindText(5, entity.votingVisibility)
        // Booleans are stored as integers, true as 1 and false as 0. getPoll treats any nonzero
        // value as true, so a stored 2 also reads back as true.
        val _tmp_1: Int = if (entity.enforceUniqueVote) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
        // This is the only nullable integer column. Null stays distinct from 0: null binds NULL,
        // while 0 binds the number 0.
        val _tmpMaxVotesAllowed: Int? = entity.maxVotesAllowed
        if (_tmpMaxVotesAllowed == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpMaxVotesAllowed.toLong())
        }
        val _tmp_2: Int = if (entity.allowUserSuggestedOptions) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.allowAnswers) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        statement.bindLong(10, entity.voteCount.toLong())
        val _tmp_4: String? = __mapConverter.mapToString(entity.voteCountsByOption)
        if (_tmp_4 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_4)
        }
        val _tmp_5: String? = __voteConverter.voteListToString(entity.votes)
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_5)
        }
        // ownVotes uses the same converter method as votes, so both columns share one text format.
        val _tmp_6: String? = __voteConverter.voteListToString(entity.ownVotes)
        if (_tmp_6 == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmp_6)
        }
        // Dates are stored as long timestamps. If dateToTimestamp returns null, the column gets
        // NULL, but getPoll raises an error when it reads NULL back for createdAt or updatedAt.
        val _tmp_7: Long? = __dateConverter.dateToTimestamp(entity.createdAt)
        if (_tmp_7 == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmp_7)
        }
        val _tmp_8: Long? = __dateConverter.dateToTimestamp(entity.updatedAt)
        if (_tmp_8 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_8)
        }
        val _tmp_9: Int = if (entity.closed) 1 else 0
        statement.bindLong(16, _tmp_9.toLong())
        statement.bindLong(17, entity.answersCount.toLong())
        val _tmp_10: String? = __answerConverter.answerListToString(entity.answers)
        if (_tmp_10 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_10)
        }
        // createdById is stored as is, and it is the only text column that getPoll maps back to
        // null.
        val _tmpCreatedById: String? = entity.createdById
        if (_tmpCreatedById == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpCreatedById)
        }
        val _tmp_11: String? = __extraDataConverter.mapToString(entity.extraData)
        if (_tmp_11 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_11)
        }
        val _tmp_12: String? = __mapConverter.stringMapToString(entity.nameI18n)
        if (_tmp_12 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_12)
        }
        val _tmp_13: String? = __mapConverter.stringMapToString(entity.descriptionI18n)
        if (_tmp_13 == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmp_13)
        }
      }
    }
  }

  /**
   * The whole list is inserted inside one transaction, because the third argument is true. An
   * exception on any row leaves the transaction unfinished, and an empty list writes no rows.
   */
  public override suspend fun insertPolls(polls: List<PollEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPollEntity.insert(_connection, polls)
  }

  public override suspend fun getPoll(pollId: String): PollEntity? {
    // Matches on id alone. Only the first returned row is used, even if several rows were to
    // match.
    val _sql: String = "SELECT * From stream_chat_poll  WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pollId)
        // Indices are resolved by column name, so the column order of SELECT * does not matter. A
        // column missing from the table makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfOptions: Int = getColumnIndexOrThrow(_stmt, "options")
        val _columnIndexOfVotingVisibility: Int = getColumnIndexOrThrow(_stmt, "votingVisibility")
        val _columnIndexOfEnforceUniqueVote: Int = getColumnIndexOrThrow(_stmt, "enforceUniqueVote")
        val _columnIndexOfMaxVotesAllowed: Int = getColumnIndexOrThrow(_stmt, "maxVotesAllowed")
        val _columnIndexOfAllowUserSuggestedOptions: Int = getColumnIndexOrThrow(_stmt, "allowUserSuggestedOptions")
        val _columnIndexOfAllowAnswers: Int = getColumnIndexOrThrow(_stmt, "allowAnswers")
        val _columnIndexOfVoteCount: Int = getColumnIndexOrThrow(_stmt, "voteCount")
        val _columnIndexOfVoteCountsByOption: Int = getColumnIndexOrThrow(_stmt, "voteCountsByOption")
        val _columnIndexOfVotes: Int = getColumnIndexOrThrow(_stmt, "votes")
        val _columnIndexOfOwnVotes: Int = getColumnIndexOrThrow(_stmt, "ownVotes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfClosed: Int = getColumnIndexOrThrow(_stmt, "closed")
        val _columnIndexOfAnswersCount: Int = getColumnIndexOrThrow(_stmt, "answersCount")
        val _columnIndexOfAnswers: Int = getColumnIndexOrThrow(_stmt, "answers")
        val _columnIndexOfCreatedById: Int = getColumnIndexOrThrow(_stmt, "createdById")
        val _columnIndexOfExtraData: Int = getColumnIndexOrThrow(_stmt, "extraData")
        val _columnIndexOfNameI18n: Int = getColumnIndexOrThrow(_stmt, "nameI18n")
        val _columnIndexOfDescriptionI18n: Int = getColumnIndexOrThrow(_stmt, "descriptionI18n")
        val _result: PollEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // getText is called without an isNull check for id, name, description and
          // votingVisibility.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpOptions: List<OptionEntity>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfOptions)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfOptions)
          }
          // A non-null list is required. If stringToOptionList returns null, error throws
          // IllegalStateException with the expected type in its message, and no partial entity is
          // returned. The same pattern guards every non-null converted column below.
          _tmpOptions = __optionConverter.stringToOptionList(_tmp) ?: error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.message.`internal`.OptionEntity>', but it was NULL.")
          val _tmpVotingVisibility: String
          _tmpVotingVisibility = _stmt.getText(_columnIndexOfVotingVisibility)
          val _tmpEnforceUniqueVote: Boolean
          val _tmp_1: Int
          // The integer is read as a Long, narrowed to Int, then compared with 0. For example, a
          // stored 1 gives true and a stored 0 gives false.
          _tmp_1 = _stmt.getLong(_columnIndexOfEnforceUniqueVote).toInt()
          _tmpEnforceUniqueVote = _tmp_1 != 0
          val _tmpMaxVotesAllowed: Int?
          if (_stmt.isNull(_columnIndexOfMaxVotesAllowed)) {
            _tmpMaxVotesAllowed = null
          } else {
            // toInt keeps only the low 32 bits, so a stored value outside the Int range comes back
            // changed rather than raising an error.
            _tmpMaxVotesAllowed = _stmt.getLong(_columnIndexOfMaxVotesAllowed).toInt()
          }
          val _tmpAllowUserSuggestedOptions: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAllowUserSuggestedOptions).toInt()
          _tmpAllowUserSuggestedOptions = _tmp_2 != 0
          val _tmpAllowAnswers: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfAllowAnswers).toInt()
          _tmpAllowAnswers = _tmp_3 != 0
          val _tmpVoteCount: Int
          // Counts are narrowed from Long to Int in the same way as maxVotesAllowed.
          _tmpVoteCount = _stmt.getLong(_columnIndexOfVoteCount).toInt()
          val _tmpVoteCountsByOption: Map<String, Int>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfVoteCountsByOption)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfVoteCountsByOption)
          }
          _tmpVoteCountsByOption = __mapConverter.stringToMap(_tmp_4) ?: error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.Int>', but it was NULL.")
          val _tmpVotes: List<VoteEntity>
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfVotes)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfVotes)
          }
          _tmpVotes = __voteConverter.stringToVoteList(_tmp_5) ?: error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.message.`internal`.VoteEntity>', but it was NULL.")
          val _tmpOwnVotes: List<VoteEntity>
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfOwnVotes)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfOwnVotes)
          }
          _tmpOwnVotes = __voteConverter.stringToVoteList(_tmp_6) ?: error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.message.`internal`.VoteEntity>', but it was NULL.")
          val _tmpCreatedAt: Date
          val _tmp_7: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // If the stored timestamp is NULL, fromTimestamp is still called, with null. Whether the
          // poll loads then depends on that converter returning a Date.
          _tmpCreatedAt = __dateConverter.fromTimestamp(_tmp_7) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          val _tmpUpdatedAt: Date
          val _tmp_8: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          _tmpUpdatedAt = __dateConverter.fromTimestamp(_tmp_8) ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          val _tmpClosed: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfClosed).toInt()
          _tmpClosed = _tmp_9 != 0
          val _tmpAnswersCount: Int
          // answersCount is read as its own column and is not derived from the size of the answers
          // list.
          _tmpAnswersCount = _stmt.getLong(_columnIndexOfAnswersCount).toInt()
          val _tmpAnswers: List<AnswerEntity>
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfAnswers)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfAnswers)
          }
          _tmpAnswers = __answerConverter.stringToAnswerList(_tmp_10) ?: error("Expected NON-NULL 'kotlin.collections.List<io.getstream.chat.android.client.`internal`.offline.repository.domain.message.`internal`.AnswerEntity>', but it was NULL.")
          val _tmpCreatedById: String?
          if (_stmt.isNull(_columnIndexOfCreatedById)) {
            _tmpCreatedById = null
          } else {
            _tmpCreatedById = _stmt.getText(_columnIndexOfCreatedById)
          }
          val _tmpExtraData: Map<String, Any>
          val _tmp_11: String?
          if (_stmt.isNull(_columnIndexOfExtraData)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getText(_columnIndexOfExtraData)
          }
          _tmpExtraData = __extraDataConverter.stringToMap(_tmp_11) ?: error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.Any>', but it was NULL.")
          val _tmpNameI18n: Map<String, String>
          val _tmp_12: String?
          if (_stmt.isNull(_columnIndexOfNameI18n)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getText(_columnIndexOfNameI18n)
          }
          // The two i18n columns share stringToStringMap, matching the stringMapToString call used
          // when writing them.
          _tmpNameI18n = __mapConverter.stringToStringMap(_tmp_12) ?: error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          val _tmpDescriptionI18n: Map<String, String>
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfDescriptionI18n)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfDescriptionI18n)
          }
          _tmpDescriptionI18n = __mapConverter.stringToStringMap(_tmp_13) ?: error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
          // Arguments are passed by position, so their order must follow PollEntity's constructor
          // parameters exactly. A reordered constructor of equal types would compile and silently
          // swap fields.
          _result = PollEntity(_tmpId,_tmpName,_tmpDescription,_tmpOptions,_tmpVotingVisibility,_tmpEnforceUniqueVote,_tmpMaxVotesAllowed,_tmpAllowUserSuggestedOptions,_tmpAllowAnswers,_tmpVoteCount,_tmpVoteCountsByOption,_tmpVotes,_tmpOwnVotes,_tmpCreatedAt,_tmpUpdatedAt,_tmpClosed,_tmpAnswersCount,_tmpAnswers,_tmpCreatedById,_tmpExtraData,_tmpNameI18n,_tmpDescriptionI18n)
        } else {
          _result = null
        }
        // This is the last expression of the block, so performSuspending returns it as the result
        // of getPoll.
        _result
      } finally {
        // The statement is closed even when a converter or error call throws partway through
        // reading the row.
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write transaction. If no row has the given id, nothing changes and no error is
   * raised, and the number of deleted rows is not reported to the caller.
   */
  public override suspend fun deletePoll(pollId: String) {
    val _sql: String = "DELETE FROM stream_chat_poll WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, pollId)
        // One step executes the DELETE; a DELETE produces no rows, so the result of step is
        // ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because this class creates its own converter instances rather than asking
     * the database to supply them.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
