/*
 * Wraps three message-action previews, for incoming, outgoing and failed messages, in composable
 * lambdas stored as Function2<Composer, Int, Unit>. None of the lambdas takes input of its own;
 * each just calls its preview, so the object gives each preview a stable key and one shared
 * instance.
 */
package io.getstream.chat.android.compose.ui.components.messageactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the MessageActions previews.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MessageActionsKt` {
    /**
     * A negative key appears in the property name with an underscore in place of the minus sign,
     * as with -1101801173 here.
     */
    internal val `lambda$_1101801173`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1101801173,
        false,
        @Composable {
            MessageActionsForIncomingMessage()
        },
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$277289457`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        277289457,
        false,
        @Composable {
            MessageActionsForOutgoingMessage()
        },
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$1802698306`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1802698306,
        false,
        @Composable {
            MessageActionsForFailedMessage()
        },
    ) as Function2<Composer, Int, Unit>
}
