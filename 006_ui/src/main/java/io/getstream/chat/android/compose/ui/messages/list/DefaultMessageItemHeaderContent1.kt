/*
 * Object implementing (Message) -> Unit whose invoke body is empty, so calls return at once.
 */
package io.getstream.chat.android.compose.ui.messages.list

import io.getstream.chat.android.models.Message

internal object DefaultMessageItemHeaderContent1 : (Message) -> Unit {
    override fun invoke(message: Message) {
    }
}
