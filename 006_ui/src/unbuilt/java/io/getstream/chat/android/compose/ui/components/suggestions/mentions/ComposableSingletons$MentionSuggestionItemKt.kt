package io.getstream.chat.android.compose.ui.components.suggestions.mentions

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import io.getstream.chat.android.models.User

/**
 * Shared composable lambdas used as the default leading, center and trailing content of a mention suggestion item.
 */
internal object `ComposableSingletons$MentionSuggestionItemKt` {
    /**
     * One shared instance, reused by every item that relies on the default.
     */
    internal val lambda_1: @Composable RowScope.(User) -> Unit = {
        DefaultMentionSuggestionItemLeadingContent(it)
    }

    internal val lambda_2: @Composable RowScope.(User) -> Unit = {
        DefaultMentionSuggestionItemCenterContent(it)
    }

    /**
     * Ignores the user, so the trailing content is identical for every suggestion.
     */
    internal val lambda_3: @Composable RowScope.(User) -> Unit = {
        DefaultMentionSuggestionItemTrailingContent()
    }
}
