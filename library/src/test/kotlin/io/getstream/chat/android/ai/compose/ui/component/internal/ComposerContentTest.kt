/*
 * Drives the composer's default input and leading content with the Compose test rule under
 * Robolectric. The text, attachments and generating flag are Compose state that the callbacks
 * write back into, so each change recomposes the composer as it would on a real screen. Speech
 * input runs on Robolectric's shadow recognizer; the microphone permission is either granted on
 * the shadow application or refused by a result registry that answers every launch.
 */
package io.getstream.chat.android.ai.compose.ui.component.internal

import android.Manifest
import android.os.Bundle
import android.speech.SpeechRecognizer
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import io.getstream.chat.android.ai.compose.ui.component.ComposerInputContentParams
import io.getstream.chat.android.ai.compose.ui.component.ComposerLeadingContentParams
import io.getstream.chat.android.ai.compose.ui.component.MessageData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

@RunWith(RobolectricTestRunner::class)
class ComposerContentTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private var text by mutableStateOf("")
    private var attachments by mutableStateOf(emptySet<Uri>())
    private var isGenerating by mutableStateOf(false)
    private var sent = 0
    private var stopped = 0

    /**
     * MessageData and isGenerating are read inside setContent, so assigning the fields later
     * recomposes; the callbacks write into the same fields.
     */
    private fun setComposer() = rule.setContent {
        DefaultComposerInputContent(
            modifier = Modifier,
            params = ComposerInputContentParams(
                messageData = MessageData(text, attachments),
                onTextChange = { text = it },
                isGenerating = isGenerating,
                onSendClick = { sent++ },
                onStopClick = { stopped++ },
                onRemoveAttachment = { attachments = attachments - it },
            ),
        )
    }

    /**
     * Waits first so state set just before the call has recomposed.
     */
    private fun assertButtons(send: Boolean, stop: Boolean) {
        rule.waitForIdle()
        rule.onNodeWithContentDescription("Send").run { if (send) assertExists() else assertDoesNotExist() }
        rule.onNodeWithContentDescription("Stop").run { if (stop) assertExists() else assertDoesNotExist() }
    }

    @Test
    fun `Send for non-blank text, Stop while generating, no button for blank text`() {
        setComposer()
        assertButtons(send = false, stop = false)
        // Only spaces count as blank, so neither button shows.
        text = "   "
        assertButtons(send = false, stop = false)
        text = "hi"
        assertButtons(send = true, stop = false)
        // Generating takes priority: Stop replaces Send even though the text is "hi".
        isGenerating = true
        assertButtons(send = false, stop = true)

        rule.onNodeWithContentDescription("Stop").performClick()
        assertEquals(1, stopped)
    }

    @Test
    fun `typed text is reported and Send sends`() {
        setComposer()
        rule.onNodeWithText("Type a message").assertExists()
        // Found by its set-text action, since the field starts empty with only the placeholder
        // shown.
        rule.onNode(hasSetTextAction()).performTextInput("hello")
        assertEquals("hello", text)
        rule.onNodeWithText("Type a message").assertDoesNotExist()

        rule.onNodeWithContentDescription("Send").performClick()
        assertEquals(1, sent)
    }

    @Test
    fun `dictated text is added to the typed text, Send is hidden while recording`() {
        // Granted up front so tapping the microphone starts recognition without a permission
        // request.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Two trailing spaces: the assertions below show they collapse to one before dictated
        // words, "Hello  " plus "wor" becoming "Hello wor".
        text = "Hello  "
        setComposer()
        rule.onNodeWithContentDescription("Speech to text").performClick()
        // While recording both buttons are hidden, although "Hello  " is not blank and would
        // otherwise show Send.
        assertButtons(send = false, stop = false)
        val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())

        recognizer.triggerOnPartialResults(transcript("wor"))
        rule.waitForIdle()
        assertEquals("Hello wor", text)

        // The final result replaces the partial one rather than adding to it, giving "Hello
        // world", not "Hello wor world", and Send is back once it arrives.
        recognizer.triggerOnResults(transcript("world"))
        assertButtons(send = true, stop = false)
        assertEquals("Hello world", text)
    }

    @Test
    fun `the attach button attaches, but not while generating`() {
        var attachClicks = 0
        // isGenerating is read inside setContent, so setting it later recomposes and disables the
        // button.
        rule.setContent { DefaultComposerLeadingContent(ComposerLeadingContentParams({ attachClicks++ }, isGenerating)) }
        rule.onNodeWithContentDescription("Attach").assertIsEnabled().performClick()
        assertEquals(1, attachClicks)

        isGenerating = true
        rule.onNodeWithContentDescription("Attach").assertIsNotEnabled()
    }

    @Test
    fun `attachments show as chips that remove them`() {
        // Each chip shows the name at the end of its URI, here "photo.jpg" and "notes.pdf".
        attachments = setOf(Uri.parse("content://media/photo.jpg"), Uri.parse("content://media/notes.pdf"))
        setComposer()
        rule.onNodeWithText("notes.pdf").assertExists()
        // Tapping a chip calls onRemoveAttachment, which removes that URI from the state set and
        // leaves only notes.pdf.
        rule.onNodeWithText("photo.jpg").performClick()
        assertEquals(setOf(Uri.parse("content://media/notes.pdf")), attachments)
    }

    @Test
    fun `a refused microphone permission shows a snackbar`() {
        // Android's result registry, answering every permission request with "denied".
        val refusing = object : ActivityResultRegistryOwner {
            // onLaunch dispatches its result before returning, so no dialog opens and the composer
            // receives false straight away.
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(
                    requestCode: Int,
                    contract: ActivityResultContract<I, O>,
                    input: I,
                    options: ActivityOptionsCompat?,
                ) {
                    dispatchResult(requestCode, false)
                }
            }
        }
        rule.setContent {
            // Providing the registry through LocalActivityResultRegistryOwner makes the composer's
            // launchers register with it instead of with the activity's.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides refusing) {
                DefaultComposerInputContent(
                    modifier = Modifier,
                    params = ComposerInputContentParams(MessageData(), {}, false, {}, {}, {}),
                )
            }
        }
        rule.onNodeWithContentDescription("Speech to text").performClick()
        rule.onNodeWithText("Microphone permission denied").assertExists()
    }

    /**
     * Builds the results bundle a recognizer listener receives, with one candidate string under
     * RESULTS_RECOGNITION.
     */
    private fun transcript(words: String) = Bundle().apply {
        putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(words))
    }
}
