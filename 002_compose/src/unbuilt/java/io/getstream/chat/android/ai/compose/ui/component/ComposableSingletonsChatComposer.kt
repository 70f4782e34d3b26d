/*
 * Keeps one lambda for each composer preview. Each of them calls a single preview composable.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.compose.runtime.Composable

// Shared composable lambdas for the chat composer and its previews.
internal object `ComposableSingletons$ChatComposerKt` {
    internal val `lambda$1302250696`: @Composable () -> Unit = {
        ChatComposerWithAttachments()
    }

    internal val `lambda$2139569300`: @Composable () -> Unit = {
        ChatComposerGenerating()
    }

    /**
     * Composes ChatComposer directly with prefilled text. The two empty lambdas make its callbacks
     * do nothing, and false is passed as the third argument.
     */
    internal val `lambda$962478146`: @Composable () -> Unit = {
        ChatComposer({}, {}, false, data = MessageData("Summarize this conversation"))
    }

    internal val `lambda$_1338613088`: @Composable () -> Unit = {
        ChatComposerLongFilled()
    }

    internal val `lambda$_1748004981`: @Composable () -> Unit = {
        ChatComposerEmpty()
    }

    internal val `lambda$_809793020`: @Composable () -> Unit = {
        ChatComposerFilled()
    }
}
