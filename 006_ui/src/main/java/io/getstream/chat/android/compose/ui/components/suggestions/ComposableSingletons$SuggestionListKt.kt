package io.getstream.chat.android.compose.ui.components.suggestions

import androidx.compose.runtime.Composable

/**
 * Shared composable lambda used by the suggestion list; it renders nothing.
 */
internal object `ComposableSingletons$SuggestionListKt` {
    /**
     * Empty content; every caller gets this same no-op instance.
     */
    internal val lambda_1: @Composable () -> Unit = {}
}
