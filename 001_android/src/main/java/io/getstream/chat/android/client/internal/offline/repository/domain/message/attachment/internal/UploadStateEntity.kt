package io.getstream.chat.android.client.internal.offline.repository.domain.message.attachment.internal

/**
 * The upload state of an attachment, embedded in its row; null when both columns are NULL.
 */
internal data class UploadStateEntity(
    val statusCode: Int,
    val errorMessage: String?,
)
