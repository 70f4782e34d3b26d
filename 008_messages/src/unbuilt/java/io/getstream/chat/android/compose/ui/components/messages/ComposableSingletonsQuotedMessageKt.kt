/*
 * Holds three reusable composable lambdas, each forwarding a Message to a default quoted-message
 * leading, center or trailing content function.
 */
package io.getstream.chat.android.compose.ui.components.messages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.client.models.Message

public object `ComposableSingletons$QuotedMessageKt` {
    internal val lambda_1: @Composable (Message) -> Unit = { DefaultQuotedMessageLeadingContent(it) }
    /**
     * Takes a RowScope receiver, so callers must invoke it inside a row.
     */
    internal val lambda_2: @Composable RowScope.(Message) -> Unit = {
        DefaultQuotedMessageCenterContent(
            it,
        )
    }
    internal val lambda_3: @Composable (Message) -> Unit = { DefaultQuotedMessageTrailingContent(it) }
}
