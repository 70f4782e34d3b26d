package io.getstream.chat.android.ai.compose.ui.component

import android.net.Uri
import androidx.compose.ui.focus.FocusRequester

/** What the composer holds: the typed [text] and the picked [attachments]. */
public data class MessageData(
    public val text: String = "",
    public val attachments: Set<Uri> = emptySet(),
)

/** For the content before the input: the attach button. */
public data class ComposerLeadingContentParams(
    public val onAttachmentsClick: () -> Unit,
    public val isGenerating: Boolean,
)

/** For the input itself: its text field, attachment chips and Send/Stop button. */
public data class ComposerInputContentParams(
    public val messageData: MessageData,
    public val onTextChange: (String) -> Unit,
    public val isGenerating: Boolean,
    public val onSendClick: () -> Unit,
    public val onStopClick: () -> Unit,
    public val onRemoveAttachment: (Uri) -> Unit,
    public val focusRequester: FocusRequester? = null,
)

/** For the content placed between the text field and the Send/Stop button. */
public data class ComposerInputTrailingContentParams(
    public val messageText: String,
    public val isGenerating: Boolean,
    public val speechToTextButtonState: SpeechToTextButtonState,
    public val onPermissionDenied: () -> Unit,
)

/** For the speech-to-text button while it is not recording. */
public data class SpeechToTextButtonIdleContentParams(
    public val onClick: () -> Unit,
)

/** For the speech-to-text button while it records; [rmsdB] is the input level the recognizer reports. */
public data class SpeechToTextButtonRecordingContentParams(
    public val onClick: () -> Unit,
    public val rmsdB: Float,
)
