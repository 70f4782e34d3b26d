/*
 * Stores, reads back and clears cached channel-query rows in the stream_channel_query table
 * through Room. Insert turns each entity field into a positional SQL parameter, with converters
 * for the filter, sort, cid list and maps. Select reads the row back column by column through the
 * same converter instances, so a value must convert to text and back again. Filter and cids must
 * come back non-null, or select throws. DeleteAll empties the table.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.queryChannels.internal

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.FilterObjectConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.ListConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.NullableMapConverter
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.QuerySortConverter
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter
import kotlin.reflect.KClass

/**
 * Implements QueryChannelsDao on top of the given RoomDatabase, and runs every operation through
 * performSuspending on that database.
 */
public class QueryChannelsDao_Impl(db: RoomDatabase) : QueryChannelsDao {
  private val db: RoomDatabase

  /**
   * The converter instances are shared by the insert adapter and select, so text written by one
   * direction must parse in the other.
   */
  private val filterObjectConverter: FilterObjectConverter = FilterObjectConverter()

  private val querySortConverter: QuerySortConverter = QuerySortConverter()

  private val listConverter: ListConverter = ListConverter()

  private val nullableMapConverter: NullableMapConverter = NullableMapConverter()

  init {
    this.db = db
  }

  /**
   * The statement uses INSERT OR REPLACE, so inserting an entity whose id already exists
   * overwrites that whole row instead of failing. Placeholders 1 to 8 follow the column order in
   * the statement.
   */
  private val insertAdapterOfQueryChannelsEntity: EntityInsertAdapter<QueryChannelsEntity> =
      object : EntityInsertAdapter<QueryChannelsEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `stream_channel_query` (`id`,`filter`,`querySort`,`cids`,`predefinedFilterName`,`predefinedFilterValues`,`predefinedSortValues`,`groupKey`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: QueryChannelsEntity) {
      statement.bindText(1, entity.id)
      // A null converter result is bound as SQL NULL rather than text, and select's isNull checks
      // then read it back as null.
      val _tmpFilter: String? = filterObjectConverter.objectToString(entity.filter)
      if (_tmpFilter == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpFilter)
      }
      val _tmpQuerySort: String? = querySortConverter.objectToString(entity.querySort)
      if (_tmpQuerySort == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpQuerySort)
      }
      // The whole cid list is stored as a single text column, whatever its length.
      val _tmpCids: String? = listConverter.fromStringList(entity.cids)
      if (_tmpCids == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpCids)
      }
      val _tmpPredefinedFilterName: String? = entity.predefinedFilterName
      if (_tmpPredefinedFilterName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpPredefinedFilterName)
      }
      val _tmpPredefinedFilterValues: Map<String, Any>? =
          entity.predefinedFilterValues
      // Both map columns go through the same nullableMapConverter, so filter values and sort
      // values share one text format.
      val _tmp: String? = nullableMapConverter.mapToString(_tmpPredefinedFilterValues)
      if (_tmp == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp)
      }
      val _tmpPredefinedSortValues: Map<String, Any>? =
          entity.predefinedSortValues
      val _tmp_1: String? = nullableMapConverter.mapToString(_tmpPredefinedSortValues)
      if (_tmp_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmp_1)
      }
      val _tmpGroupKey: String? = entity.groupKey
      if (_tmpGroupKey == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpGroupKey)
      }
    }
  }

  /**
   * Runs the adapter with the flags for a write operation inside a transaction. The adapter's
   * REPLACE makes repeated inserts of one id idempotent by key.
   */
  public override suspend fun insert(queryChannelsEntity: QueryChannelsEntity): Unit = performSuspending(db, false, true) { _connection ->
    insertAdapterOfQueryChannelsEntity.insert(_connection, queryChannelsEntity)
  }

  /**
   * The id is the primary key, so the query matches at most one row. A single step() either reads
   * that row or returns null when nothing matches.
   */
  public override suspend fun select(id: String): QueryChannelsEntity? {
    val _sql: String = "SELECT * FROM stream_channel_query WHERE stream_channel_query.id=?"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are looked up by name, so the column order of SELECT * does not matter. A
        // missing column throws instead of reading the wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFilter: Int = getColumnIndexOrThrow(_stmt, "filter")
        val _columnIndexOfQuerySort: Int = getColumnIndexOrThrow(_stmt, "querySort")
        val _columnIndexOfCids: Int = getColumnIndexOrThrow(_stmt, "cids")
        val _columnIndexOfPredefinedFilterName: Int = getColumnIndexOrThrow(_stmt,
            "predefinedFilterName")
        val _columnIndexOfPredefinedFilterValues: Int = getColumnIndexOrThrow(_stmt,
            "predefinedFilterValues")
        val _columnIndexOfPredefinedSortValues: Int = getColumnIndexOrThrow(_stmt,
            "predefinedSortValues")
        val _columnIndexOfGroupKey: Int = getColumnIndexOrThrow(_stmt, "groupKey")
        val _result: QueryChannelsEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // The id is read without a null check, relying on the primary-key column always being
          // set.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFilter: FilterObject
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfFilter)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfFilter)
          }
          // The entity's filter is non-null. If the stored text is NULL or the converter yields
          // null, error() throws IllegalStateException, and the whole select fails instead of
          // returning null.
          val _tmp_1: FilterObject? = filterObjectConverter.stringToObject(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'io.getstream.chat.android.models.FilterObject', but it was NULL.")
          } else {
            _tmpFilter = _tmp_1
          }
          val _tmpQuerySort: QuerySorter<Channel>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfQuerySort)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfQuerySort)
          }
          // The sort is nullable in the entity, so the converter's result is passed through
          // without a check.
          _tmpQuerySort = querySortConverter.stringToObject(_tmp_2)
          val _tmpCids: List<String>
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfCids)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfCids)
          }
          // Cids get the same treatment as filter: a null conversion aborts the select with
          // IllegalStateException.
          val _tmp_4: List<String>? = listConverter.toStringList(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpCids = _tmp_4
          }
          val _tmpPredefinedFilterName: String?
          if (_stmt.isNull(_columnIndexOfPredefinedFilterName)) {
            _tmpPredefinedFilterName = null
          } else {
            _tmpPredefinedFilterName = _stmt.getText(_columnIndexOfPredefinedFilterName)
          }
          val _tmpPredefinedFilterValues: Map<String, Any>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfPredefinedFilterValues)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfPredefinedFilterValues)
          }
          // Both map fields are nullable, so a NULL column, or a null from the converter, stays
          // null in the entity.
          _tmpPredefinedFilterValues = nullableMapConverter.stringToMap(_tmp_5)
          val _tmpPredefinedSortValues: Map<String, Any>?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfPredefinedSortValues)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfPredefinedSortValues)
          }
          _tmpPredefinedSortValues = nullableMapConverter.stringToMap(_tmp_6)
          val _tmpGroupKey: String?
          if (_stmt.isNull(_columnIndexOfGroupKey)) {
            _tmpGroupKey = null
          } else {
            _tmpGroupKey = _stmt.getText(_columnIndexOfGroupKey)
          }
          _result = QueryChannelsEntity(
              id = _tmpId,
              filter = _tmpFilter,
              querySort = _tmpQuerySort,
              cids = _tmpCids,
              predefinedFilterName = _tmpPredefinedFilterName,
              predefinedFilterValues = _tmpPredefinedFilterValues,
              predefinedSortValues = _tmpPredefinedSortValues,
              groupKey = _tmpGroupKey,
          )
        } else {
          _result = null
        }
        // As the last expression of the lambda, this is the value performSuspending returns to the
        // caller.
        _result
      } finally {
        // The statement is closed in finally, so it is released even when a non-null check above
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * The statement has no WHERE clause, so it removes every cached query, and one step() executes
   * it.
   */
  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM stream_channel_query"
    return performSuspending(db, false, true) { _connection ->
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
     * Returns no extra converter types; this class creates all the converters it uses itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
