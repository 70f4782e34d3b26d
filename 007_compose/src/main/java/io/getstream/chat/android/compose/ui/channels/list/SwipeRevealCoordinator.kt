/*
 * Keeps one close action for each revealed channel list item so that all of them can be closed
 * together. Items report when they are revealed and when they close, and closeAll runs the stored
 * actions concurrently.
 */
package io.getstream.chat.android.compose.ui.channels.list

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Tracks the channel list items whose swipe actions are revealed, so they can all be closed at once.
 */
internal class SwipeRevealCoordinator {

    /**
     * Keyed by item, so revealing the same key again replaces its close action; insertion order
     * sets the launch order in closeAll.
     */
    private val revealed = LinkedHashMap<Any, suspend () -> Unit>()

    /**
     * Records that the item with [key] is revealed; [close] hides it again.
     */
    fun onRevealed(key: Any, close: suspend () -> Unit) {
        revealed[key] = close
    }

    /**
     * Records that the item with [key] is closed.
     */
    fun onClosed(key: Any) {
        revealed.remove(key)
    }

    /**
     * Closes every revealed item and suspends until all of them are closed.
     */
    suspend fun closeAll() {
        // Copied and cleared before closing, so onClosed calls made during closing find nothing to
        // remove and cannot change the list being iterated.
        val closing = revealed.values.toList()
        revealed.clear()
        // coroutineScope returns only after every launched close finishes, and one failing close
        // cancels the others.
        coroutineScope {
            closing.forEach { close -> launch { close() } }
        }
    }
}
