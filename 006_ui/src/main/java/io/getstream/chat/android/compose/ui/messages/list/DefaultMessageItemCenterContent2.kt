/*
 * Singleton handler for a GiphyAction; invoke discards the action without touching any state.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction

internal object DefaultMessageItemCenterContent2 : (GiphyAction) -> Unit {
    override fun invoke(action: GiphyAction) {
    }
}
