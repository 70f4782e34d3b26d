/*
 * Implements the attachment DAO on Room's SQLite driver API. It turns rows of
 * attachment_inner_entity into AttachmentEntity objects and can clear the table. The observe query
 * runs inside createFlow, which re-runs the read block whenever Room reports the table changed and
 * emits each fresh list. The delete runs once on the calling thread through performBlocking. Both
 * methods prepare a statement on the connection Room hands them and close it in a finally block.
 * Row values are copied into temporaries, extraData text is parsed by the shared
 * ExtraDataConverter, and the two upload columns are folded into one optional UploadStateEntity.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import io.getstream.chat.android.client.internal.offline.repository.database.converter.internal.ExtraDataConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LABEL_NAME_CLASH", "REDUNDANT_ELSE_IN_WHEN")
internal class AttachmentDao_Impl(
  __db: RoomDatabase,
) : AttachmentDao {
  /**
   * The database whose connections and change tracking both methods use; it is assigned once in
   * init from the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance is reused for every row of every emission to parse the extraData
   * column.
   */
  private val __extraDataConverter: ExtraDataConverter = ExtraDataConverter()
  init {
    this.__db = __db
  }

  public override fun observeAttachmentsForMessage(messageId: String):
      Flow<List<AttachmentEntity>> {
    val _sql: String = "SELECT * FROM attachment_inner_entity WHERE messageId == ?"
    // The false argument means the read opens no transaction. The table array is what Room
    // watches, so any write to attachment_inner_entity, including deleteAll, causes a new query
    // and a new emitted list.
    return createFlow(__db, false, arrayOf("attachment_inner_entity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are numbered from 1, so the single placeholder takes index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, messageId)
        // Column indexes are resolved by name once per query, not once per row. A missing column
        // throws before any row is read, and the finally block still closes the statement.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
        val _columnIndexOfAuthorName: Int = getColumnIndexOrThrow(_stmt, "authorName")
        val _columnIndexOfTitleLink: Int = getColumnIndexOrThrow(_stmt, "titleLink")
        val _columnIndexOfAuthorLink: Int = getColumnIndexOrThrow(_stmt, "authorLink")
        val _columnIndexOfThumbUrl: Int = getColumnIndexOrThrow(_stmt, "thumbUrl")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfAssetUrl: Int = getColumnIndexOrThrow(_stmt, "assetUrl")
        val _columnIndexOfOgUrl: Int = getColumnIndexOrThrow(_stmt, "ogUrl")
        val _columnIndexOfMimeType: Int = getColumnIndexOrThrow(_stmt, "mimeType")
        val _columnIndexOfFileSize: Int = getColumnIndexOrThrow(_stmt, "fileSize")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFallback: Int = getColumnIndexOrThrow(_stmt, "fallback")
        val _columnIndexOfUploadFilePath: Int = getColumnIndexOrThrow(_stmt, "uploadFilePath")
        val _columnIndexOfOriginalHeight: Int = getColumnIndexOrThrow(_stmt, "originalHeight")
        val _columnIndexOfOriginalWidth: Int = getColumnIndexOrThrow(_stmt, "originalWidth")
        val _columnIndexOfExtraData: Int = getColumnIndexOrThrow(_stmt, "extraData")
        val _columnIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "statusCode")
        val _columnIndexOfErrorMessage: Int = getColumnIndexOrThrow(_stmt, "errorMessage")
        val _result: MutableList<AttachmentEntity> = mutableListOf()
        // step returns false after the last row, so a message with no attachments yields an empty
        // list rather than null.
        while (_stmt.step()) {
          val _item: AttachmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          // Each nullable text column is checked with isNull first, so a SQL NULL becomes a Kotlin
          // null instead of being read as text; the same pattern repeats for the other optional
          // columns.
          val _tmpAuthorName: String?
          if (_stmt.isNull(_columnIndexOfAuthorName)) {
            _tmpAuthorName = null
          } else {
            _tmpAuthorName = _stmt.getText(_columnIndexOfAuthorName)
          }
          val _tmpTitleLink: String?
          if (_stmt.isNull(_columnIndexOfTitleLink)) {
            _tmpTitleLink = null
          } else {
            _tmpTitleLink = _stmt.getText(_columnIndexOfTitleLink)
          }
          val _tmpAuthorLink: String?
          if (_stmt.isNull(_columnIndexOfAuthorLink)) {
            _tmpAuthorLink = null
          } else {
            _tmpAuthorLink = _stmt.getText(_columnIndexOfAuthorLink)
          }
          val _tmpThumbUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbUrl)) {
            _tmpThumbUrl = null
          } else {
            _tmpThumbUrl = _stmt.getText(_columnIndexOfThumbUrl)
          }
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpAssetUrl: String?
          if (_stmt.isNull(_columnIndexOfAssetUrl)) {
            _tmpAssetUrl = null
          } else {
            _tmpAssetUrl = _stmt.getText(_columnIndexOfAssetUrl)
          }
          val _tmpOgUrl: String?
          if (_stmt.isNull(_columnIndexOfOgUrl)) {
            _tmpOgUrl = null
          } else {
            _tmpOgUrl = _stmt.getText(_columnIndexOfOgUrl)
          }
          val _tmpMimeType: String?
          if (_stmt.isNull(_columnIndexOfMimeType)) {
            _tmpMimeType = null
          } else {
            _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          }
          val _tmpFileSize: Int
          // The value is read as a 64-bit integer and narrowed with toInt, which keeps only the
          // low 32 bits for values outside the Int range.
          _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpType: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType)
          }
          val _tmpImage: String?
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpFallback: String?
          if (_stmt.isNull(_columnIndexOfFallback)) {
            _tmpFallback = null
          } else {
            _tmpFallback = _stmt.getText(_columnIndexOfFallback)
          }
          val _tmpUploadFilePath: String?
          if (_stmt.isNull(_columnIndexOfUploadFilePath)) {
            _tmpUploadFilePath = null
          } else {
            _tmpUploadFilePath = _stmt.getText(_columnIndexOfUploadFilePath)
          }
          val _tmpOriginalHeight: Int?
          if (_stmt.isNull(_columnIndexOfOriginalHeight)) {
            _tmpOriginalHeight = null
          } else {
            _tmpOriginalHeight = _stmt.getLong(_columnIndexOfOriginalHeight).toInt()
          }
          val _tmpOriginalWidth: Int?
          if (_stmt.isNull(_columnIndexOfOriginalWidth)) {
            _tmpOriginalWidth = null
          } else {
            _tmpOriginalWidth = _stmt.getLong(_columnIndexOfOriginalWidth).toInt()
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfExtraData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfExtraData)
          }
          val _tmpExtraData: Map<String, Any>
          // stringToMap receives null when the column is NULL. The map it returns becomes
          // extraData, and a null result aborts the read through error with an
          // IllegalStateException, which fails this emission of the flow.
          val _tmp_1: Map<String, Any>? = __extraDataConverter.stringToMap(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.Any>', but it was NULL.")
          } else {
            _tmpExtraData = _tmp_1
          }
          val _tmpUploadState: UploadStateEntity?
          if (_stmt.isNull(_columnIndexOfStatusCode) && _stmt.isNull(_columnIndexOfErrorMessage)) {
            _tmpUploadState = null
          } else {
            val _tmpStatusCode: Int
            _tmpStatusCode = _stmt.getLong(_columnIndexOfStatusCode).toInt()
            val _tmpErrorMessage: String?
            if (_stmt.isNull(_columnIndexOfErrorMessage)) {
              _tmpErrorMessage = null
            } else {
              _tmpErrorMessage = _stmt.getText(_columnIndexOfErrorMessage)
            }
            _tmpUploadState = UploadStateEntity(_tmpStatusCode,_tmpErrorMessage)
          }
          // The arguments are positional, so their order must match AttachmentEntity's
          // constructor; here the upload state comes before extraData.
          _item =
              AttachmentEntity(_tmpId,_tmpMessageId,_tmpAuthorName,_tmpTitleLink,_tmpAuthorLink,_tmpThumbUrl,_tmpImageUrl,_tmpAssetUrl,_tmpOgUrl,_tmpMimeType,_tmpFileSize,_tmpTitle,_tmpText,_tmpType,_tmpImage,_tmpName,_tmpFallback,_tmpUploadFilePath,_tmpOriginalHeight,_tmpOriginalWidth,_tmpUploadState,_tmpExtraData)
          _result.add(_item)
        }
        // This list is the value of the lambda, and it is what createFlow emits for this run of
        // the query.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM attachment_inner_entity"
    // The arguments mean isReadOnly is false and inTransaction is true, so the delete runs on a
    // writable connection inside a transaction and blocks the caller until it finishes. The table
    // change then makes flows from observeAttachmentsForMessage query again.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Room asks for this list of type converters that must be supplied to the database from
     * outside. It is empty because ExtraDataConverter is created directly inside this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
