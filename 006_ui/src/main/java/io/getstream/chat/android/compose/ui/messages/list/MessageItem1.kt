/*
 * Empty Message handler; since it is an object, all references share one instance.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object MessageItem1 : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
