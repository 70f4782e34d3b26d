/*
 * Wraps Android's SpeechRecognizer in Compose state for a dictation button. A composition gets one
 * state from rememberSpeechToTextButtonState. start begins listening and sets isRecording. The
 * shared listener pushes input levels into rmsdB and transcripts into the two callbacks. finish
 * resets both observable fields on a result, an error, stop or release. The recognizer is created
 * on the first start, reused across sessions, and destroyed only by release, which the composable
 * ties to leaving the composition.
 */
package io.getstream.chat.android.ai.compose.ui.component

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

/**
 * Dictation through Android's [SpeechRecognizer]: while [isRecording], each partial transcript goes
 * to onPartialResult and the final one to onResult.
 */
@Stable
public class SpeechToTextButtonState internal constructor(
    private val context: Context,
    private val onPartialResult: (String) -> Unit,
    private val onResult: (String) -> Unit,
) {
    /**
     * Snapshot state, so composables that read it recompose when a session begins or ends; only
     * start sets it true and only finish sets it false.
     */
    public var isRecording: Boolean by mutableStateOf(false)
        private set

    /** The input level the recognizer last reported, in dB. */
    public var rmsdB: Float by mutableFloatStateOf(0f)
        private set

    /**
     * Created by the first start and kept for later sessions; release destroys it and sets it to
     * null, so the next start builds a new one.
     */
    private var recognizer: SpeechRecognizer? = null

    /**
     * One listener instance serves every session; start sets it again before each startListening.
     */
    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) = Unit
        override fun onBeginningOfSpeech() = Unit
        override fun onRmsChanged(rmsdB: Float) {
            this@SpeechToTextButtonState.rmsdB = rmsdB
        }
        override fun onBufferReceived(buffer: ByteArray?) = Unit
        override fun onEndOfSpeech() = Unit
        // Any recognizer error ends the session without calling either callback.
        override fun onError(error: Int) = finish()
        override fun onPartialResults(partialResults: Bundle?) {
            // Partial results come in because start sets EXTRA_PARTIAL_RESULTS; a null bundle or
            // an empty list sends nothing.
            partialResults.firstTranscript()?.let(onPartialResult)
        }
        override fun onResults(results: Bundle?) {
            // finish runs before onResult, so the callback already sees isRecording as false.
            finish()
            results.firstTranscript()?.let(onResult)
        }
        override fun onEvent(eventType: Int, params: Bundle?) = Unit
    }

    /** Starts listening, unless it already does. */
    internal fun start() {
        // Keeps a second startListening off a session that is already running; callers end a
        // session with stop.
        if (isRecording) return
        val speechRecognizer = recognizer
            ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        speechRecognizer.setRecognitionListener(listener)
        speechRecognizer.startListening(
            Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                .putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true),
        )
        // Set right after startListening is called; nothing here waits for onReadyForSpeech.
        isRecording = true
    }

    /** Stops listening; the recognizer still delivers the final result of what it heard. */
    internal fun stop() {
        // isRecording drops at once rather than waiting for onResults, so readers leave the
        // recording look immediately.
        recognizer?.stopListening()
        finish()
    }

    /**
     * A second call only resets the fields again, because recognizer is already null.
     */
    internal fun release() {
        recognizer?.destroy()
        recognizer = null
        finish()
    }

    private fun finish() {
        isRecording = false
        rmsdB = 0f
    }

    /**
     * Takes the first entry of the recognition list; a null bundle, a missing key or an empty list
     * all give null.
     */
    private fun Bundle?.firstTranscript(): String? =
        this?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
}

/**
 * A [SpeechToTextButtonState] tied to this composition: the latest callbacks are used, and the
 * recognizer is released when the state leaves the composition.
 */
@Composable
public fun rememberSpeechToTextButtonState(
    onPartialResult: (String) -> Unit,
    onResult: (String) -> Unit,
): SpeechToTextButtonState {
    val context = LocalContext.current
    // The state's lambdas read through these delegates, so they always call the latest callbacks,
    // and a new lambda from the caller neither rebuilds the state nor restarts the recognizer.
    val currentOnPartialResult by rememberUpdatedState(onPartialResult)
    val currentOnResult by rememberUpdatedState(onResult)
    // Keyed on context only: a new context makes a new state, and the DisposableEffect below
    // releases the old one.
    val state = remember(context) {
        SpeechToTextButtonState(
            context = context,
            onPartialResult = { currentOnPartialResult(it) },
            onResult = { currentOnResult(it) },
        )
    }
    // Keyed on state, so onDispose runs both when this leaves the composition and when the state
    // is replaced, destroying that state's recognizer.
    DisposableEffect(state) {
        onDispose { state.release() }
    }
    return state
}
