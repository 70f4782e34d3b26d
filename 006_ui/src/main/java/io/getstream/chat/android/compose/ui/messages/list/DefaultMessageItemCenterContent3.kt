/*
 * Stateless Message callback: invoke takes a message and does nothing with it.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object DefaultMessageItemCenterContent3 : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
