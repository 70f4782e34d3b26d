/*
 * Supplies tool-call colours: a colour set type, defaults read from the Material theme at
 * composition time, and an internal pair of status text with a flag for showing it as the detail
 * line.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/** The colours of an [AIToolCall]: its title, detail and duration text, and its status icons. */
@Immutable
public data class AIToolCallColors(
    public val title: Color,
    public val detail: Color,
    public val accent: Color,
    public val success: Color,
    public val failure: Color,
)

/**
 * colors() has to be called from a composable because it reads MaterialTheme.colorScheme, so the
 * result follows the active theme; only success is a fixed colour.
 */
public object AIToolCallDefaults {
    /** The colours taken from the current [MaterialTheme]; success is a plain green. */
    @Composable
    public fun colors(): AIToolCallColors = AIToolCallColors(
        title = MaterialTheme.colorScheme.onSurface,
        detail = MaterialTheme.colorScheme.onSurfaceVariant,
        accent = MaterialTheme.colorScheme.primary,
        success = Color(0xFF34A853),
        failure = MaterialTheme.colorScheme.error,
    )
}

/** A tool call's status copy, and whether it is shown as the detail line when there is no summary. */
internal data class ToolCallStatus(
    val text: String,
    val shownAsDetail: Boolean,
)
