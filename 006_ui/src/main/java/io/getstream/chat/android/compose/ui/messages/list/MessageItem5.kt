/*
 * Singleton taking a nullable MediaGalleryPreviewResult; it holds no state and returns Unit for
 * any argument, null included.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

internal object MessageItem5 : (MediaGalleryPreviewResult?) -> Unit {
    override fun invoke(result: MediaGalleryPreviewResult?) { /* No-op */
    }
}
