/*
 * Keeps lambdas for the typing indicator. Two of them draw parts built by the current
 * LocalChatAiComponentFactory, passing default-constructed params.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared composable lambdas for the typing indicator.
internal object `ComposableSingletons$AITypingIndicatorKt` {
    internal val `lambda$325279358`: @Composable () -> Unit = {
        with(LocalChatAiComponentFactory.current) {
            AITypingIndicatorIndicator(AITypingIndicatorIndicatorParams())
        }
    }

    /**
     * Fixed literal label; unlike the factory label, it is not loaded from a string resource.
     */
    internal val `lambda$660731030`: @Composable () -> Unit = {
        Text("Thinking")
    }

    internal val `lambda$_45445277`: @Composable () -> Unit = {
        with(LocalChatAiComponentFactory.current) {
            AITypingIndicatorLabel(AITypingIndicatorLabelParams())
        }
    }
}
