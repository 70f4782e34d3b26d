/*
 * Single-instance (Message) -> Unit; invoking it with any message produces no effect.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object EmojiMessageContent3 : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
