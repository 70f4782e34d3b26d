/*
 * Shared Message callback instance; invoke reads nothing from the message and has no effects.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object EmojiMessageContent1 : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
