package io.getstream.chat.android.compose.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Fixed design values shared by the chat components.
 */
public object StreamTokens {
    /** Extra small spacing. */
    public val spacingXs: Dp = 4.dp

    /** Small spacing. */
    public val spacingSm: Dp = 8.dp

    /** Medium spacing. */
    public val spacingMd: Dp = 12.dp
}
