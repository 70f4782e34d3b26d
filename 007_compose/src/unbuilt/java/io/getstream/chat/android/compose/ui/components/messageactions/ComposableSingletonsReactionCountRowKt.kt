/*
 * Provides two composable lambdas for the reaction count row: an add-emoji icon and a full
 * ReactionCountRow sample. Both are stored as Function2<Composer, Int, Unit> values, keyed by the
 * number in their names, and are created once with the object.
 */
package io.getstream.chat.android.compose.ui.components.messageactions

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.getstream.chat.android.compose.R
import io.getstream.chat.android.compose.previewdata.PreviewReactionData
import io.getstream.chat.android.compose.ui.theme.ChatTheme

// Shared composable lambda instances used by the ReactionCountRow previews.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ReactionCountRowKt` {
    internal val `lambda$546901892`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        546901892,
        false,
        @Composable {
            // The icon takes its tint from the theme's controlChipText color, and its description
            // is resolved with stringResource rather than through the context.
            Icon(
                painter = painterResource(
                    id = R.drawable.stream_design_ic_emoji_add,
                ),
                contentDescription = stringResource(
                    R.string.stream_compose_reactions_add,
                ),
                tint = ChatTheme.colors.controlChipText,
            )
        },
    ) as Function2<Composer, Int, Unit>
    internal val `lambda$589295367`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        589295367,
        false,
        @Composable {
            // Passes the sample reactions from PreviewReactionData.manyReactions, "love" as the
            // second argument and two empty lambdas, so interactions in the preview have no
            // effect.
            ReactionCountRow(
                PreviewReactionData.manyReactions(),
                "love",
                {},
                {},
            )
        },
    ) as Function2<Composer, Int, Unit>
}
