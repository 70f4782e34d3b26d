/*
 * Suspends until the Material3 bottom sheet state finishes hiding.
 */
package io.getstream.chat.android.compose.ui.channel.info

import androidx.compose.material3.SheetState

private suspend fun hideSheetState(sheetState: SheetState) {
    sheetState.hide()
}
