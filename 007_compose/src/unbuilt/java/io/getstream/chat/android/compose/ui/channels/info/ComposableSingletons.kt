/*
 * Holds two reusable composable lambdas, each built by composableLambdaInstance with its own fixed
 * integer key and stored in a mutable property. Each one renders SelectedChannelMenu with no-op
 * dismiss and mute callbacks, an empty action list and both mute flags false.
 */
package io.getstream.chat.android.compose.ui.channels.info

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
    @Suppress("ktlint:standard:max-line-length", "UNCHECKED_CAST")
    public object SelectedChannelMenuKt {
        /**
         * Takes a Composer and a change mask; when the mask's low two bits equal 2 and the
         * composer is skipping, it skips, so a mask of 2 skips and 0 renders.
         */
        internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(995491646, false) { composer: Composer, `$changed`: Int ->
            if (`$changed` and 0x3 != 2 || !composer.skipping) {
                SelectedChannelMenu(
                    modifier = null,
                    onDismiss = {  },
                    onChannelMuteToggle = {  },
                    actions = emptyList(),
                    channelIsMuted = false,
                    isMuteEnabled = false,
                    composer,
                    920 and 0xffc,
                )
            } else {
                // Jumps past this group's content, leaving what was composed before unchanged.
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

        /**
         * Has the same body as lambda_1 but a different key.
         */
        internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-2042739158, false) { composer: Composer, `$changed`: Int ->
            if (`$changed` and 0x3 != 2 || !composer.skipping) {
                SelectedChannelMenu(
                    modifier = null,
                    onDismiss = {  },
                    onChannelMuteToggle = {  },
                    actions = emptyList(),
                    channelIsMuted = false,
                    isMuteEnabled = false,
                    composer,
                    920 and 0xffc,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
    }
}
