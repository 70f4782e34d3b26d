/*
 * Message callback object whose invoke accepts the message and returns without doing any work.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object MessageItem4 : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
