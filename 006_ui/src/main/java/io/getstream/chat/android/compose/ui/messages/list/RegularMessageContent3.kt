/*
 * Message handler singleton; it has no fields, so every call behaves the same.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object RegularMessageContent3 : (Message) -> Unit {
    override fun invoke(message: Message) { /*No-op*/
    }
}
