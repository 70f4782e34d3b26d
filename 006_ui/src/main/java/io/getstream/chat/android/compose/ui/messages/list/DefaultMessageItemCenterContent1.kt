/*
 * Singleton Message handler whose invoke ignores its argument and returns immediately.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object DefaultMessageItemCenterContent1 : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
