/*
 * Handler for a nullable MediaGalleryPreviewResult; invoke has an empty body, so a null result
 * needs no check.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.compose.state.mediagallerypreview.MediaGalleryPreviewResult

internal object EmojiMessageContent4 : (MediaGalleryPreviewResult?) -> Unit {
    override fun invoke(result: MediaGalleryPreviewResult?) {
    }
}
