package io.getstream.chat.android.compose.ui.channels.list

import kotlinx.coroutines.CoroutineScope

/**
 * Handles the swipe action in the channel list.
 *
 * @param swipeCoordinator [SwipeRevealCoordinator] that tracks the revealed swipe items.
 */
internal class ChannelListSwipeAction(
    private val swipeCoordinator: SwipeRevealCoordinator,
) {

    /**
     * Closes all revealed swipe items.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // A new swipe first closes every row already revealed, suspending until closeAll returns.
        swipeCoordinator.closeAll()
    }
}
