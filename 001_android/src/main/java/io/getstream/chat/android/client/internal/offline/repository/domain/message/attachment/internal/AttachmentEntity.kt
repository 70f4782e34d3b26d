package io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of attachment_inner_entity. The upload state is embedded as the statusCode and
 * errorMessage columns; the row goes when its message row in stream_chat_message does.
 */
@Entity(tableName = "attachment_inner_entity")
internal data class AttachmentEntity(
    @PrimaryKey
    val id: String,
    val messageId: String,
    val authorName: String?,
    val titleLink: String?,
    val authorLink: String?,
    val thumbUrl: String?,
    val imageUrl: String?,
    val assetUrl: String?,
    val ogUrl: String?,
    val mimeType: String?,
    val fileSize: Int,
    val title: String?,
    val text: String?,
    val type: String?,
    val image: String?,
    val name: String?,
    val fallback: String?,
    val uploadFilePath: String?,
    val originalHeight: Int?,
    val originalWidth: Int?,
    @Embedded
    val uploadState: UploadStateEntity?,
    val extraData: Map<String, Any>,
)
