/*
 * Lets apps swap parts of the AI composer through a factory interface. Each member defaults to a
 * built-in composable, and the factory is provided down the tree by a static composition local.
 * Overriding one member leaves the others on their defaults.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import io.getstream.chat.android.ai.compose.ui.component.internal.DefaultComposerInputTrailingContent
import io.getstream.chat.android.ai.compose.ui.component.internal.DefaultSpeechToTextButtonIdleContent
import io.getstream.chat.android.ai.compose.ui.component.internal.DefaultSpeechToTextButtonRecordingContent

/**
 * Builds the replaceable pieces of the AI components. Each member has a default; override the ones
 * to change and provide the factory through [LocalChatAiComponentFactory].
 */
public interface ChatAiComponentFactory {
    /** Between the composer's text field and its Send/Stop button; by default the speech-to-text button. */
    @Composable
    public fun ComposerInputTrailingContent(scope: RowScope, params: ComposerInputTrailingContentParams) {
        // The default ignores the RowScope argument and passes only params on.
        DefaultComposerInputTrailingContent(params)
    }

    /**
     * Drawn while speech-to-text is idle; the default forwards params to the built-in idle
     * content.
     */
    @Composable
    public fun SpeechToTextButtonIdleContent(params: SpeechToTextButtonIdleContentParams) {
        DefaultSpeechToTextButtonIdleContent(params)
    }

    /**
     * Drawn while recording; params carry the rmsdB input level that the content can react to.
     */
    @Composable
    public fun SpeechToTextButtonRecordingContent(params: SpeechToTextButtonRecordingContentParams) {
        DefaultSpeechToTextButtonRecordingContent(params)
    }
}

/** The factory the AI components use; the defaults unless one is provided higher in the tree. */
public val LocalChatAiComponentFactory: ProvidableCompositionLocal<ChatAiComponentFactory> =
    staticCompositionLocalOf { object : ChatAiComponentFactory {} }
