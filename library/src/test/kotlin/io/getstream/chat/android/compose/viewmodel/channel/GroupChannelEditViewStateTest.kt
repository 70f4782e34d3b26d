/*
 * Checks that GroupChannelEditViewState.isBusy is true when isSaving or isImporting is set, alone
 * or together. A default state, or one holding only a pending image file or a removeImage flag, is
 * not busy.
 */
package io.getstream.chat.android.compose.viewmodel.channel

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

class GroupChannelEditViewStateTest {
    @Test
    fun `busy while saving or importing, otherwise not`() {
        assertTrue(GroupChannelEditViewState(isSaving = true).isBusy())
        assertTrue(GroupChannelEditViewState(isImporting = true).isBusy())
        assertTrue(GroupChannelEditViewState(isSaving = true, isImporting = true).isBusy())
        assertFalse(GroupChannelEditViewState().isBusy())
        assertFalse(GroupChannelEditViewState(pendingImageFile = File("a.png"), removeImage = true).isBusy())
    }
}
