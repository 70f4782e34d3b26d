/*
 * Builds the default chat composer: an outlined attach button, plus a multi-line text field with a
 * snackbar slot, attachment chips and trailing controls. The message text lives in the caller's
 * params and is pushed back through onTextChange, while this code keeps only the cursor and
 * selection locally. Speech-to-text state wraps the same onTextChange, so dictated words flow
 * through the same path as typed text. A single trailing Send or Stop button is derived from the
 * generating flag, the text and the recording state. That button sits next to whatever trailing
 * content the component factory from composition adds.
 */
package io.getstream.chat.android.ai.compose.ui.component.internal

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ai.compose.R
import io.getstream.chat.android.ai.compose.ui.component.ComposerInputContentParams
import io.getstream.chat.android.ai.compose.ui.component.ComposerInputTrailingContentParams
import io.getstream.chat.android.ai.compose.ui.component.ComposerLeadingContentParams
import io.getstream.chat.android.ai.compose.ui.component.LocalChatAiComponentFactory
import io.getstream.chat.android.ai.compose.ui.component.SpeechToTextButtonState
import io.getstream.chat.android.ai.compose.ui.component.rememberSpeechToTextButtonState

/**
 * Default leading slot: opens attachments through params.onAttachmentsClick.
 */
@Composable
internal fun DefaultComposerLeadingContent(params: ComposerLeadingContentParams) {
    // Disabled while a response is generating, so attachments cannot be added mid-generation.
    OutlinedIconButton(
        onClick = params.onAttachmentsClick,
        enabled = !params.isGenerating,
        colors = IconButtonDefaults.outlinedIconButtonColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.stream_ai_compose_ic_add),
            contentDescription = stringResource(id = R.string.stream_ai_compose_composer_attach_button),
        )
    }
}

@Composable
internal fun DefaultComposerInputContent(
    modifier: Modifier,
    params: ComposerInputContentParams,
) {
    // One host per composer, kept across recompositions; both the permission-denied handler and
    // the SnackbarHost below use it.
    val snackbarHostState = remember { SnackbarHostState() }

    // Dictation writes through the same onTextChange as typing, so params.messageData.text stays
    // the single source of the message text.
    val speechToTextButtonState = rememberDictationState(
        text = params.messageData.text,
        onTextChange = params.onTextChange,
    )

    // Resolve which single trailing button to show, if any:
    // - generating -> Stop
    // - non-empty text (and not dictating) -> Send
    // - otherwise none
    val trailingButton: ComposerTrailingButton? = when {
        params.isGenerating -> ComposerTrailingButton.Stop
        // For example, text "hi" while not recording shows Send; the same text while recording
        // shows nothing, so a half-dictated message cannot be sent.
        params.messageData.text.isNotBlank() && !speechToTextButtonState.isRecording -> ComposerTrailingButton.Send
        else -> null
    }
    // Keep our own selection state so the cursor only jumps to the end for external text changes,
    // not for our own edits.
    var textFieldValue by remember { mutableStateOf(TextFieldValue()) }
    // If the parent changed the text, for example clearing it to "" after sending or dictation
    // setting "hello", the local value is stale. A fresh value is then built with the cursor at
    // the end, index 5 for "hello", on every recomposition until the next local edit catches up.
    val textFieldDisplayValue = if (textFieldValue.text == params.messageData.text) {
        textFieldValue
    } else {
        TextFieldValue(text = params.messageData.text, selection = TextRange(params.messageData.text.length))
    }
    // Shared by the text field and resolveTextFieldStyle, so the text color follows the field's
    // focus state.
    val interactionSource = remember { MutableInteractionSource() }
    val chatAiComponentFactory = LocalChatAiComponentFactory.current
    // Permission-denied feedback goes to the snackbar shown above the field.
    val onPermissionDenied = rememberPermissionDeniedHandler(snackbarHostState = snackbarHostState)
    // Handed to the factory's trailing slot so custom content can react to the text, the
    // generating state and dictation.
    val trailingParams = ComposerInputTrailingContentParams(
        messageText = params.messageData.text,
        isGenerating = params.isGenerating,
        speechToTextButtonState = speechToTextButtonState,
        onPermissionDenied = onPermissionDenied,
    )

    Column(modifier = modifier) {
        // Placed first in the column, so messages appear above the input box, not over it.
        SnackbarHost(snackbarHostState)

        BasicTextField(
            value = textFieldDisplayValue,
            onValueChange = { newValue ->
                textFieldValue = newValue
                // Only report genuine text edits up; cursor/selection moves keep working above
                // but never touch the message data.
                if (newValue.text != params.messageData.text) {
                    // Selection-only changes keep the same text and are stored only in
                    // textFieldValue above.
                    params.onTextChange(newValue.text)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = LocalMinimumInteractiveComponentSize.current)
                .then(params.focusRequester?.let { Modifier.focusRequester(it) } ?: Modifier),
            // Disabled while the agent is generating or while dictating.
            enabled = !params.isGenerating && !speechToTextButtonState.isRecording,
            textStyle = resolveTextFieldStyle(interactionSource, params.isGenerating),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { params.onSendClick() }),
            singleLine = false,
            maxLines = MAX_LINES,
            minLines = 1,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(OutlinedTextFieldDefaults.colors().cursorColor),
            decorationBox = { innerTextField ->
                Surface(
                    border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
                    shape = RoundedCornerShape(22.dp),
                ) {
                    // Chips, then the text-and-buttons row, stacked inside the rounded bordered
                    // surface.
                    Column {
                        // Chips render above the whole input row when present.
                        AttachmentList(params.messageData.attachments, params.onRemoveAttachment)

                        Row(
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // Weight 1 lets the text take all width left over by the trailing
                            // content and button.
                            TextInput(
                                text = params.messageData.text,
                                modifier = Modifier.weight(1f),
                                innerTextField = innerTextField,
                            )
                            // Receives the RowScope, so custom trailing content can use Row
                            // modifiers such as weight or align.
                            chatAiComponentFactory.ComposerInputTrailingContent(
                                scope = this@Row,
                                params = trailingParams,
                            )
                            // At most one trailing button at a time.
                            TrailingButton(
                                button = trailingButton,
                                onSendClick = params.onSendClick,
                                onStopClick = params.onStopClick,
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * Speech-to-text (STT). Recognized speech is appended to whatever the user had typed before
 * starting to dictate, so the two are merged (space-separated) rather than one overwriting the
 * other.
 */
@Composable
private fun rememberDictationState(
    text: String,
    onTextChange: (String) -> Unit,
): SpeechToTextButtonState {
    // Text captured when recording starts; later speech results are joined onto this rather than
    // onto the live text.
    var textBeforeSpeech by remember { mutableStateOf("") }
    // Each result is joined to the snapshot, not the current text, so a newer partial result
    // replaces the older one instead of piling up. For example, snapshot "hello " with partials
    // "wor" then "world" yields "hello wor" then "hello world". A blank snapshot passes the spoken
    // text unchanged. The lambda reads textBeforeSpeech when it is called, so the snapshot taken
    // below reaches it without rebuilding.
    val applySpeech: (String) -> Unit = remember(onTextChange) {
        { spoken ->
            onTextChange(
                if (textBeforeSpeech.isBlank()) spoken else textBeforeSpeech.trim() + " " + spoken,
            )
        }
    }
    // Partial and final results share one handler, so the final result overwrites the last
    // partial.
    val speechToTextButtonState = rememberSpeechToTextButtonState(
        onPartialResult = applySpeech,
        onResult = applySpeech,
    )

    // When recording begins, snapshot the text already in the field.
    LaunchedEffect(speechToTextButtonState.isRecording) {
        if (speechToTextButtonState.isRecording) {
            // Runs only when isRecording becomes true; stopping leaves the snapshot in place until
            // the next recording starts.
            textBeforeSpeech = text
        }
    }
    return speechToTextButtonState
}

/** Which single trailing button the composer shows to the right of the text field. */
private enum class ComposerTrailingButton { Send, Stop }

/**
 * Resolves the text-field text style (color): an explicit color set on the current LocalTextStyle
 * wins, otherwise disabled → disabled color, enabled → focus-aware color.
 */
@Composable
private fun resolveTextFieldStyle(
    interactionSource: MutableInteractionSource,
    disabled: Boolean,
): TextStyle {
    // Colors come from the Material outlined-field defaults, so a plain BasicTextField matches an
    // outlined field.
    val colors = OutlinedTextFieldDefaults.colors()
    val mergedTextStyle = LocalTextStyle.current
    // takeOrElse runs the block only when the ambient style's color is unspecified.
    val textColor = mergedTextStyle.color.takeOrElse {
        val focused = interactionSource.collectIsFocusedAsState().value
        when {
            // Disabled is checked first, so a focused but disabled field still gets the disabled
            // color.
            disabled -> colors.disabledTextColor
            focused -> colors.focusedTextColor
            else -> colors.unfocusedTextColor
        }
    }
    // Merging keeps font, size and the other ambient style values and overrides only the color.
    return mergedTextStyle.merge(TextStyle(color = textColor))
}

@Composable
private fun AttachmentList(attachments: Set<Uri>, onRemoveAttachment: (Uri) -> Unit) {
    // The animation is keyed on emptiness, not on the set, so it runs only when chips first appear
    // or all disappear. The inner call resolves to the overload that also takes a modifier.
    AnimatedContent(attachments.isNotEmpty()) { isNotEmpty ->
        if (isNotEmpty) {
            AttachmentList(
                attachments = attachments,
                onRemoveAttachment = onRemoveAttachment,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

@Composable
private fun TextInput(
    text: String,
    modifier: Modifier,
    innerTextField: @Composable () -> Unit
) {
    // Outer box takes the row's weighted width and centers the text vertically, next to the
    // bottom-aligned buttons.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        // No end padding, because the trailing content and buttons sit directly to the right.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 0.dp, top = 12.dp, bottom = 12.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Blank includes whitespace-only text, so the placeholder stays visible until a
            // non-space character is typed. It is drawn first, so the editable text renders over
            // it in the same box.
            if (text.isBlank()) {
                Text(
                    text = stringResource(id = R.string.stream_ai_compose_composer_input_placeholder),
                    color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
            // Must be called exactly once; BasicTextField draws the editable text and cursor here.
            innerTextField()
        }
    }
}

/** Renders whichever trailing button [button] resolved to, or nothing. */
@Composable
private fun TrailingButton(
    button: ComposerTrailingButton?,
    onSendClick: () -> Unit,
    onStopClick: () -> Unit,
) {
    // Animates between none, Stop and Send as the resolved button changes.
    AnimatedContent(targetState = button) { target ->
        when (target) {
            // Emits nothing, so the row collapses to the text area and any factory trailing
            // content.
            null -> Unit
            ComposerTrailingButton.Stop -> TrailingIconButton(
                icon = R.drawable.stream_ai_compose_ic_stop,
                contentDescription = stringResource(R.string.stream_ai_compose_composer_stop_button),
                onClick = onStopClick,
            )
            ComposerTrailingButton.Send -> TrailingIconButton(
                icon = R.drawable.stream_ai_compose_ic_send,
                contentDescription = stringResource(R.string.stream_ai_compose_composer_send_button),
                onClick = onSendClick,
            )
        }
    }
}

@Composable
private fun TrailingIconButton(
    @DrawableRes icon: Int,
    contentDescription: String,
    onClick: () -> Unit,
) {
    // Filled style marks Send and Stop as the primary actions, unlike the outlined attach button.
    FilledIconButton(onClick = onClick) {
        Icon(painter = painterResource(icon), contentDescription = contentDescription)
    }
}

/**
 * The field grows up to six lines; past that, the text scrolls inside the field.
 */
private const val MAX_LINES = 6
