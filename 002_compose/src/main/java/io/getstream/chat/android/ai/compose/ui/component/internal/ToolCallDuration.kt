/*
 * Formats how long a tool call took. rememberDurationStrings reads the localized patterns from
 * resources in composition, and formatToolDuration fills them anywhere, choosing the pattern and
 * precision by size.
 */
package io.getstream.chat.android.ai.compose.ui.component.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import io.getstream.chat.android.ai.compose.R
import java.util.Locale

/** The localized patterns a tool duration is written with. */
internal data class DurationStrings(
    /** Takes the seconds as a string, e.g. "%1$ss". */
    val seconds: String,
    /** Takes whole minutes and the remaining whole seconds, e.g. "%1$dm %2$ds". */
    val minutesSeconds: String,
)

@Composable
internal fun rememberDurationStrings(): DurationStrings {
    val seconds = stringResource(R.string.stream_ai_compose_duration_seconds)
    val minutesSeconds = stringResource(R.string.stream_ai_compose_duration_minutes_seconds)
    /**
     * Rebuilt only when a resource string changes, for example after a locale change, so callers
     * keep a stable value across recompositions.
     */
    return remember(seconds, minutesSeconds) { DurationStrings(seconds, minutesSeconds) }
}

/**
 * Writes a duration: one decimal under 10 seconds ("2.5s"), whole seconds under a minute ("42s"),
 * then minutes and seconds ("1m 5s"). A negative duration counts as zero.
 */
internal fun formatToolDuration(seconds: Double, strings: DurationStrings): String {
    val value = seconds.coerceAtLeast(0.0)
    val locale = Locale.getDefault()
    return when {
        // Both the number and the pattern use the default locale, so 2.54 becomes 2.5 or 2,5
        // depending on that locale.
        value < 10 -> String.format(locale, strings.seconds, String.format(locale, "%.1f", value))
        // toInt truncates: 42.9 gives 42s, and 65.7 gives 65, which the branch below writes as 1m
        // 5s.
        value < 60 -> String.format(locale, strings.seconds, value.toInt().toString())
        else -> String.format(locale, strings.minutesSeconds, value.toInt() / 60, value.toInt() % 60)
    }
}
