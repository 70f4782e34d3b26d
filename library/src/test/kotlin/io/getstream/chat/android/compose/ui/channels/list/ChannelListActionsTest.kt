/*
 * Checks that SwipeRevealCoordinator tracks each revealed row's close lambda under its key, and
 * that onClosed drops a key. Both the swipe and the more-click actions, invoked with a coroutine
 * scope, run every tracked close once and then stop tracking those rows.
 */
package io.getstream.chat.android.compose.ui.channels.list

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ChannelListActionsTest {

    private val closed = mutableListOf<String>()

    private fun coordinatorWith(vararg keys: String) = SwipeRevealCoordinator().apply {
        // The close lambda suspends before recording, so the assertions after an action only pass
        // if that action has finished every close by the time it returns.
        keys.forEach { key -> onRevealed(key) { delay(10); closed += key } }
    }

    @Test
    fun `swipe and more actions close every revealed row, once`() = runBlocking {
        val coordinator = coordinatorWith("a", "b", "c")
        coordinator.onClosed("b")
        ChannelListSwipeAction(coordinator)(this)
        assertEquals(setOf("a", "c"), closed.toSet())
        // Two entries prove that b, already closed, was skipped and that no row was closed twice.
        assertEquals(2, closed.size)

        // Closed rows are no longer tracked: a second action closes only the newly revealed one.
        coordinator.onRevealed("d") { closed += "d" }
        ChannelListMoreClickAction(coordinator)(this)
        assertEquals(listOf("d"), closed.drop(2))
    }
}
