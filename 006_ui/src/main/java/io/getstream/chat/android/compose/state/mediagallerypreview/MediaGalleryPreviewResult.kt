package io.getstream.chat.android.compose.state.mediagallerypreview

/**
 * The result the media gallery preview screen hands back to the message list.
 */
public interface MediaGalleryPreviewResult
