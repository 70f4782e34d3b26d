/*
 * Keeps one lambda that hands the string it receives to RichText, so the current displayed text is
 * drawn as rich text.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.compose.runtime.Composable
import io.getstream.chat.android.ai.compose.ui.component.internal.RichText

// Shared composable lambda rendering streamed text.
internal object `ComposableSingletons$StreamingTextKt` {
    internal val `lambda$1748352967`: @Composable (displayedText: String) -> Unit = { displayedText ->
        RichText(displayedText)
    }
}
