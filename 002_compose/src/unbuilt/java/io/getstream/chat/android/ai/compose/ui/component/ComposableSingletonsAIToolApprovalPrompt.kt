/*
 * Keeps one lambda that passes an approval, its state and the decision callback straight to
 * AIToolApprovalCard in the same order, adding no logic of its own.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.compose.runtime.Composable
import io.getstream.chat.android.ai.compose.parts.AIToolApproval

// Shared composable lambdas for the tool approval prompt.
internal object `ComposableSingletons$AIToolApprovalPromptKt` {
    internal val `lambda$1262402644`: @Composable (approval: AIToolApproval, state: AIToolApprovalState, onDecision: (Boolean) -> Unit) -> Unit =
        { approval, state, decide ->
            AIToolApprovalCard(approval, state, decide)
        }
}
