/*
 * Singleton callback for a nullable MediaGalleryPreviewResult; invoke accepts either null or a
 * result and ignores both.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

internal object DefaultMessageItemCenterContent4 : (MediaGalleryPreviewResult?) -> Unit {
    override fun invoke(result: MediaGalleryPreviewResult?) {
    }
}
