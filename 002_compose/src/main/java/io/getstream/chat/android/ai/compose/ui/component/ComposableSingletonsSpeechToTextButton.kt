/*
 * Holds three composable lambdas, each stored once in a val so callers reuse the same instance.
 * The idle and recording ones read LocalChatAiComponentFactory when they compose, so whichever
 * factory is provided there decides what is drawn.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.getstream.chat.android.ai.compose.R

// Shared composable lambdas for the speech-to-text button.
internal object `ComposableSingletons$SpeechToTextButtonKt` {
    /**
     * Microphone icon whose content description comes from a string resource, so it can be
     * localized.
     */
    internal val `lambda$1853985328`: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.stream_ai_compose_ic_mic),
            stringResource(R.string.stream_ai_compose_speech_to_text_idle_button),
        )
    }

    internal val `lambda$827395100`: @Composable (onClick: () -> Unit) -> Unit = { onClick ->
        with(LocalChatAiComponentFactory.current) {
            SpeechToTextButtonIdleContent(SpeechToTextButtonIdleContentParams(onClick))
        }
    }

    /**
     * rmsdB goes into the recording params unchanged, along with onClick; any scaling of the level
     * is up to the factory's recording content.
     */
    internal val `lambda$_1675533811`: @Composable (onClick: () -> Unit, rmsdB: Float) -> Unit = { onClick, rmsdB ->
        with(LocalChatAiComponentFactory.current) {
            SpeechToTextButtonRecordingContent(SpeechToTextButtonRecordingContentParams(onClick, rmsdB))
        }
    }
}
