package io.getstream.chat.android.compose.ui.channels.list

import kotlinx.coroutines.CoroutineScope

/**
 * Handles the more click action in the channel list.
 *
 * @param swipeCoordinator [SwipeRevealCoordinator] that tracks the revealed swipe items.
 */
internal class ChannelListMoreClickAction(
    private val swipeCoordinator: SwipeRevealCoordinator,
) {

    /**
     * Closes all revealed swipe items.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Closes every revealed row, not only the clicked one, and suspends until closeAll
        // returns.
        swipeCoordinator.closeAll()
    }
}
