/*
 * Holds two composable lambdas as Function2<Composer, Int, Unit> values, each built once when the
 * object is first accessed and then reused. One draws a plus icon whose content description is
 * read through the current context's getString. The other renders MessageActionsHeader for the
 * first reaction the theme's resolver supports.
 */
package io.getstream.chat.android.compose.ui.components.messageactions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import io.getstream.chat.android.compose.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Reaction

// Shared composable lambda instances used by the MessageActionsHeader previews.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$MessageActionsHeaderKt` {
    /**
     * The key passed to composableLambdaInstance matches the number in the property name, and the
     * cast turns the returned lambda into the plain function type that callers expect.
     */
    internal val `lambda$746565017`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        746565017,
        false,
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.stream_design_ic_plus),
                contentDescription = LocalContext.current.getString(
                    R.string.stream_compose_show_more_reactions,
                ),
            )
        },
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$_1164493217`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1164493217,
        false,
        @Composable {
            val singleReaction = ChatTheme.reactionResolver
                .supportedReactions.firstOrNull()
            // If the resolver lists no supported reactions, firstOrNull yields null and nothing is
            // drawn, so the preview stays empty instead of throwing.
            if (singleReaction != null) {
                // Passes a one-item reaction list and two empty lambdas, so tapping in the preview
                // does nothing.
                MessageActionsHeader(
                    listOf(
                        Reaction(type = singleReaction),
                    ),
                    {},
                    {},
                )
            }
        },
    ) as Function2<Composer, Int, Unit>
}
