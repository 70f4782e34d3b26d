/*
 * Draws a bottom row for the message composer with a checkbox and a label, bound to the
 * alsoSendToChannel flag. The caller owns the state: this code stores nothing and only reports the
 * requested new value through onAlsoSendToChannelChange. Two previews render the selected and
 * unselected states.
 */
package io.getstream.chat.android.compose.ui.messages.composer.internal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import io.getstream.chat.android.compose.R
import io.getstream.chat.android.compose.ui.components.common.Checkbox
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.compose.ui.theme.StreamTokens

@Composable
internal fun MessageComposerInputBottomContent(
    alsoSendToChannel: Boolean,
    onAlsoSendToChannelChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shared by the row and the checkbox so a tap anywhere on the row toggles the value.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on both the value and the callback, so the lambda is rebuilt when either changes.
    // Without the keys it would keep an old value, and every tap would report the same result. For
    // example, while true, a tap reports false.
    val onClick = remember(alsoSendToChannel, onAlsoSendToChannelChange) {
        { onAlsoSendToChannelChange(!alsoSendToChannel) }
    }
    // The clickable comes before the padding, so the padded area also responds to taps. Setting
    // indication to null keeps the row from drawing its own ripple.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(
                start = StreamTokens.spacingMd,
                end = StreamTokens.spacingMd,
                bottom = StreamTokens.spacingSm,
            ),
        horizontalArrangement = Arrangement.spacedBy(StreamTokens.spacingXs),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox reports through the same callback as the row, so either tap target goes to
        // the caller.
        Checkbox(
            selected = alsoSendToChannel,
            onSelectedChange = onAlsoSendToChannelChange,
            modifier = Modifier.testTag("Stream_AlsoSendToChannel"),
            interactionSource = interactionSource,
        )
        val label = stringResource(R.string.stream_compose_message_composer_show_in_channel)
        // The label uses the primary text color when selected and the tertiary color otherwise.
        Text(
            text = label,
            color = if (alsoSendToChannel) ChatTheme.colors.textPrimary else ChatTheme.colors.textTertiary,
            style = ChatTheme.typography.metadataDefault,
        )
    }
}

/**
 * The wrapper is needed because the component reads ChatTheme colors and typography. The callback
 * is a no-op, so taps in the preview change nothing.
 */
@Preview(showBackground = true)
@Composable
private fun SelectedPreview() {
    ChatTheme {
        MessageComposerInputBottomContent(
            alsoSendToChannel = true,
            onAlsoSendToChannelChange = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun UnselectedPreview() {
    ChatTheme {
        MessageComposerInputBottomContent(
            alsoSendToChannel = false,
            onAlsoSendToChannelChange = {},
        )
    }
}
