/*
 * GiphyAction callback as a Kotlin object; invoke leaves the action unused and returns.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.ui.common.state.messages.list.GiphyAction

internal object EmojiMessageContent2 : (GiphyAction) -> Unit {
    override fun invoke(action: GiphyAction) {
    }
}
