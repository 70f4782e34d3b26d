package io.getstream.chat.android.compose.ui.attachments.content

import io.getstream.chat.android.models.Attachment
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Property reference to [Attachment.assetUrl] used by the audio record playback item.
 */
internal object AudioRecordAttachmentContentItemPlaybackAssetUrl : PropertyReference1Impl(
    Attachment::class.java,
    "assetUrl",
    "getAssetUrl()Ljava/lang/String;",
    0,
) {
    /**
     * The cast is unchecked, so a null receiver or any object that is not an Attachment throws
     * rather than yielding null.
     */
    override fun get(receiver: Any?): Any? = (receiver as Attachment).assetUrl
}
