/*
 * Robolectric Compose tests for MessageComposerInputBottomContent, the "show in channel" checkbox
 * row. The composable receives the checked value and a callback. Tapping either the label text or
 * the checkbox tagged Stream_AlsoSendToChannel passes the negation of the current value to that
 * callback. The first test records what the callback gets. The second feeds it back into the
 * state, making the checkbox controlled.
 */
package io.getstream.chat.android.compose.ui.messages.composer.internal

import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.getstream.chat.android.compose.R
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageComposerInputBottomContentTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The label is resolved from the activity's resources when it is used, so the test follows the
     * string resource instead of hard-coding the text.
     */
    private val label get() = rule.activity.getString(R.string.stream_compose_message_composer_show_in_channel)

    @Test
    fun `label comes from the string resource and a tap on it reports the negated value`() {
        val reported = mutableListOf<Boolean>()
        // mutableStateOf makes writes from the test recompose the content, so the composable
        // receives the new value.
        var selected by mutableStateOf(false)
        rule.setContent {
            ChatTheme {
                MessageComposerInputBottomContent(selected, { reported += it })
            }
        }
        rule.onNodeWithText(label).assertIsDisplayed().performClick()
        // The state starts false, so the first tap reports true; the state itself is not changed
        // by this callback.
        assertEquals(listOf(true), reported)

        // The callback is read anew after the state changes: the next tap negates the new value.
        selected = true
        rule.onNodeWithText(label).performClick()
        rule.onNodeWithTag("Stream_AlsoSendToChannel").performClick()
        // With the state now true, a tap on the label and a tap on the checkbox each report false,
        // showing both targets share the same negating handler.
        assertEquals(listOf(true, false, false), reported)
    }

    @Test
    fun `checkbox shows the state it is given`() {
        var selected by mutableStateOf(true)
        rule.setContent {
            ChatTheme {
                // The callback writes back into the state, so a click changes what the checkbox
                // shows.
                MessageComposerInputBottomContent(selected, { selected = it })
            }
        }
        val checkbox = rule.onNodeWithTag("Stream_AlsoSendToChannel")
        checkbox.assertIsOn()
        selected = false
        // Changing the state from the test alone, without any click, updates the checkbox.
        checkbox.assertIsOff()
        rule.onNodeWithText(label).performClick()
        // The label click passes !false = true to the callback, which sets the state and turns the
        // checkbox on.
        checkbox.assertIsOn()
    }
}
