/*
 * Default trailing content of the composer: a mic button that starts and stops a
 * SpeechToTextButtonState and handles the RECORD_AUDIO runtime permission. A tap goes through
 * SpeechToTextButton. It stops a running session, starts one directly, or asks for the permission
 * first and starts once it is granted. The recording look follows state.isRecording and scales its
 * icon with state.rmsdB. A refused permission goes to a handler such as the one
 * rememberPermissionDeniedHandler builds to show a snackbar.
 */
package io.getstream.chat.android.ai.compose.ui.component.internal

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import io.getstream.chat.android.ai.compose.R
import io.getstream.chat.android.ai.compose.ui.component.ComposerInputTrailingContentParams
import io.getstream.chat.android.ai.compose.ui.component.`ComposableSingletons$SpeechToTextButtonKt`
import io.getstream.chat.android.ai.compose.ui.component.SpeechToTextButtonIdleContentParams
import io.getstream.chat.android.ai.compose.ui.component.SpeechToTextButtonRecordingContentParams
import io.getstream.chat.android.ai.compose.ui.component.SpeechToTextButtonState
import kotlinx.coroutines.launch

/**
 * The speech-to-text button, hidden while the agent is generating (unless a recording is still
 * running, so that it can be stopped). Dictated text is added to what is already typed.
 */
@Composable
internal fun DefaultComposerInputTrailingContent(params: ComposerInputTrailingContentParams) {
    val state = params.speechToTextButtonState
    // If generation starts in the middle of a recording, the button stays until the session ends
    // and then disappears.
    if (!params.isGenerating || state.isRecording) {
        SpeechToTextButton(state = state, onPermissionDenied = params.onPermissionDenied)
    }
}

/**
 * A tap stops a recording, or starts one, asking for the microphone permission first when needed;
 * a refused permission goes to [onPermissionDenied].
 */
@Composable
private fun SpeechToTextButton(
    state: SpeechToTextButtonState,
    onPermissionDenied: () -> Unit,
) {
    val context = LocalContext.current
    // The callback runs after the system dialog closes; a grant starts recording at once, so one
    // tap is enough once the user allows it.
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) state.start() else onPermissionDenied()
    }
    val onClick: () -> Unit = {
        when {
            // Checked first, so a tap while recording always stops, with no permission check.
            state.isRecording -> state.stop()
            // Checked on every tap, so a permission revoked in settings is asked for again.
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED -> state.start()
            else -> permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }
    // Reading isRecording and rmsdB here subscribes this button to both, so it recomposes on each
    // level report while recording.
    if (state.isRecording) {
        `ComposableSingletons$SpeechToTextButtonKt`.`lambda$_1675533811`(onClick, state.rmsdB)
    } else {
        `ComposableSingletons$SpeechToTextButtonKt`.`lambda$827395100`(onClick)
    }
}

/**
 * The idle look is a plain, unfilled icon button that calls params.onClick.
 */
@Composable
internal fun DefaultSpeechToTextButtonIdleContent(params: SpeechToTextButtonIdleContentParams) {
    IconButton(onClick = params.onClick, content = `ComposableSingletons$SpeechToTextButtonKt`.`lambda$1853985328`)
}

/** A filled mic that grows with the input level, so the user sees that they are heard. */
@Composable
internal fun DefaultSpeechToTextButtonRecordingContent(params: SpeechToTextButtonRecordingContentParams) {
    // Recognizers report roughly -2 dB (silence) to 10 dB (loud speech).
    val level = ((params.rmsdB + 2f) / 12f).coerceIn(0f, 1f)
    // Worked example: rmsdB 4 gives level (4 + 2) / 12 = 0.5 and scale 1.15; anything at or below
    // -2 dB stays at 1.0, and anything at or above 10 dB caps at 1.3.
    FilledIconButton(onClick = params.onClick) {
        Icon(
            painter = painterResource(R.drawable.stream_ai_compose_ic_mic),
            contentDescription = stringResource(R.string.stream_ai_compose_speech_to_text_recording_button),
            modifier = Modifier.scale(1f + 0.3f * level),
        )
    }
}

/** Tells the user, through [snackbarHostState], that the microphone permission was refused. */
@Composable
internal fun rememberPermissionDeniedHandler(snackbarHostState: SnackbarHostState): () -> Unit {
    // The scope belongs to this composition, so a snackbar still pending is cancelled when the
    // caller leaves it.
    val scope = rememberCoroutineScope()
    val message = stringResource(R.string.stream_ai_compose_speech_to_text_permission_denied)
    // Remembered against its inputs, so callers get the same lambda across recompositions unless
    // the host, scope or localized message changes. Each call launches a new showSnackbar, which
    // waits behind any snackbar already showing.
    return remember(snackbarHostState, scope, message) {
        { scope.launch { snackbarHostState.showSnackbar(message) } }
    }
}
