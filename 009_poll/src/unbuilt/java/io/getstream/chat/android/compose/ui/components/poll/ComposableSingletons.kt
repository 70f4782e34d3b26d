/*
 * Keeps five composable lambdas with a LazyItemScope receiver, each created once when this object
 * is first accessed and then shared by every caller. Lazy list item content can therefore reuse
 * one instance instead of allocating a new lambda on each composition.
 */
package io.getstream.chat.android.compose.ui.components.poll

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the cached composable lambdas used as lazy list item content by the poll results dialog.
 */
object `ComposableSingletons$PollViewResultDialogKt` {

    /**
     * composableLambdaInstance wraps the referenced body object in a composable lambda under the
     * given integer key, with the tracked flag set to false; the cast restores the receiver type
     * callers expect.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            247755642,
            false,
            `ComposableSingletons$PollViewResultDialogKt$1`,
        ) as @Composable LazyItemScope.() -> Unit

    internal val lambda_2: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            1799410171,
            false,
            `ComposableSingletons$PollViewResultDialogKt$2`,
        ) as @Composable LazyItemScope.() -> Unit

    internal val lambda_3: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            1619519497,
            false,
            `ComposableSingletons$PollViewResultDialogKt$3`,
        ) as @Composable LazyItemScope.() -> Unit

    internal val lambda_4: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            -1852148415,
            false,
            `ComposableSingletons$PollViewResultDialogKt$4`,
        ) as @Composable LazyItemScope.() -> Unit

    /**
     * All five keys differ from one another, which keeps each lambda's identity distinct in the
     * composition.
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            -925393662,
            false,
            `ComposableSingletons$PollViewResultDialogKt$5`,
        ) as @Composable LazyItemScope.() -> Unit
}
