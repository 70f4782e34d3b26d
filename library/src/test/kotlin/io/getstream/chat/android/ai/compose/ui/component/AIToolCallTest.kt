/*
 * Checks how AIToolCall renders a tool-call part: which text becomes the title, when the status
 * appears as visible detail text rather than only as an icon's content description, and when the
 * duration is shown. Each test sets content once and then swaps the part through Compose state, so
 * one composition is checked against several parts in turn.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import io.getstream.chat.android.ai.compose.parts.AIToolCallPart
import io.getstream.chat.android.ai.compose.parts.AIToolCallPart.Status
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AIToolCallTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Snapshot state read inside setContent, so assigning a new part recomposes what is already on
     * screen.
     */
    private var part by mutableStateOf(AIToolCallPart(name = "get_weather", status = Status.running))

    /**
     * Waits for idle after the assignment so the next node lookup sees the recomposed tree, not
     * the previous part.
     */
    private fun show(next: AIToolCallPart) {
        part = next
        rule.waitForIdle()
    }

    @Test
    fun `the title is the display title, else the raw name with spaces`() {
        rule.setContent { AIToolCall(part) }
        // With no displayTitle the name is shown with underscores as spaces: "get_weather" reads
        // "get weather".
        rule.onNodeWithText("get weather").assertExists()

        show(part.copy(displayTitle = "Weather in Oslo"))
        rule.onNodeWithText("Weather in Oslo").assertExists()
        rule.onNodeWithText("get weather").assertDoesNotExist()
    }

    @Test
    fun `the status reads as the detail only for statuses shown as detail, a summary replaces it`() {
        rule.setContent { AIToolCall(part) }
        // Running is not shown as detail, and its spinner is not described either.
        rule.onNodeWithText("Running").assertDoesNotExist()

        show(AIToolCallPart(name = "get_weather", status = Status.awaitingApproval))
        rule.onNodeWithText("Awaiting approval").assertExists()

        show(AIToolCallPart(name = "get_weather", status = Status.completed))
        // Completed is not detail text; it only labels the status icon.
        rule.onNodeWithText("Completed").assertDoesNotExist()
        rule.onNodeWithContentDescription("Completed").assertExists()

        // Declined wins over the status.
        show(AIToolCallPart(name = "get_weather", status = Status.completed, isDeclined = true))
        rule.onNodeWithText("Declined").assertExists()

        // A summary is the detail; the status then moves to the icon's description.
        show(AIToolCallPart(name = "get_weather", status = Status.failed, summary = "Timed out"))
        rule.onNodeWithText("Timed out").assertExists()
        rule.onNodeWithText("Failed").assertDoesNotExist()
        rule.onNodeWithContentDescription("Failed").assertExists()
    }

    @Test
    fun `the duration shows only once the call is finished`() {
        rule.setContent { AIToolCall(part) }
        show(AIToolCallPart(name = "get_weather", status = Status.awaitingClient, durationSeconds = 2.5))
        // awaitingClient counts as unfinished, so the 2.5 seconds stay hidden.
        rule.onNodeWithText("2.5s").assertDoesNotExist()

        show(part.copy(status = Status.completed))
        rule.onNodeWithText("2.5s").assertExists()

        show(part.copy(status = Status.cancelled, durationSeconds = 65.0))
        // 65.0 seconds shows as 1 minute and 5 seconds, so durations of a minute or more leave the
        // plain "2.5s" form.
        rule.onNodeWithText("1m 5s").assertExists()
    }
}
