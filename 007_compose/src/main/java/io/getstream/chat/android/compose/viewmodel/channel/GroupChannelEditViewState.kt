package io.getstream.chat.android.compose.viewmodel.channel

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

/**
 * UI state for editing a group channel.
 *
 * @param isSaving True while a save is in progress.
 * @param isImporting True while an image is being imported.
 * @param pendingImageFile Pending local image file, or null if none.
 * @param removeImage True if the current image should be removed.
 */
@StabilityInferred(parameters = 0)
public data class GroupChannelEditViewState(
    val isSaving: Boolean = false,
    val isImporting: Boolean = false,
    val pendingImageFile: File? = null,
    val removeImage: Boolean = false,
) {
    /**
     * Returns true if the user cannot interact with the form (saving or importing).
     */
    fun isBusy(): Boolean = isSaving || isImporting
}
