/*
 * Stateless singleton accepting a GiphyAction; it returns Unit without reading the action.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction

internal object MessageItem3 : (GiphyAction) -> Unit {
    override fun invoke(action: GiphyAction) { /* No-op */
    }
}
