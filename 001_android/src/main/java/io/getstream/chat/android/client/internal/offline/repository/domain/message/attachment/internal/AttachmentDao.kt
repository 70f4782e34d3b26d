/*
 * Declares the Room queries for the attachment table: a live feed of one message's attachments and
 * a removal of every attachment row.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
@Suppress("TooManyFunctions")
internal interface AttachmentDao {
    @Query("SELECT * FROM attachment_inner_entity WHERE messageId == :messageId")
    fun observeAttachmentsForMessage(messageId: String): Flow<List<AttachmentEntity>>

    @Query("DELETE FROM attachment_inner_entity")
    fun deleteAll()
}
