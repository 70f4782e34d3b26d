/*
 * Supplies the chat components' colors and text styles through composition locals. The ChatTheme
 * composable installs fixed default values around its content, and the ChatTheme object reads them
 * back inside that content. Reading them outside any ChatTheme hits the error in the local's
 * default factory.
 */
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Colors of the chat components.
 *
 * @param textPrimary Color of main text.
 * @param textTertiary Color of dimmed, secondary text.
 */
@Immutable
public data class StreamColors(
    val textPrimary: Color,
    val textTertiary: Color,
)

/**
 * Text styles of the chat components.
 *
 * @param metadataDefault Style of small metadata text, such as labels under the composer.
 */
@Immutable
public data class StreamTypography(
    val metadataDefault: TextStyle,
)

/**
 * These are the only values ever provided, because ChatTheme takes no parameters to override them.
 */
private val DefaultColors = StreamColors(
    textPrimary = Color(0xFF000000),
    textTertiary = Color(0xFF72767E),
)
private val DefaultTypography = StreamTypography(
    metadataDefault = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
)

/**
 * A static local recomposes the whole provided subtree when its value changes, instead of tracking
 * each reader; that costs nothing here, since the value never changes.
 */
private val LocalColors = staticCompositionLocalOf<StreamColors> {
    error("No colors provided: wrap the chat components in a ChatTheme.")
}
private val LocalTypography = staticCompositionLocalOf<StreamTypography> {
    error("No typography provided: wrap the chat components in a ChatTheme.")
}

/**
 * Provides the chat theme's colors and text styles to [content].
 *
 * @param content The content that reads [ChatTheme].
 */
@Composable
public fun ChatTheme(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalColors provides DefaultColors,
        LocalTypography provides DefaultTypography,
    ) {
        content()
    }
}

/**
 * Reads the values that the nearest [ChatTheme] provides.
 */
public object ChatTheme {
    /** The current [StreamColors]. */
    public val colors: StreamColors
        /**
         * ReadOnlyComposable lets this getter read the local without a group of its own; it can
         * still be called only from composition.
         */
        @Composable @ReadOnlyComposable
        get() = LocalColors.current

    /** The current [StreamTypography]. */
    public val typography: StreamTypography
        @Composable @ReadOnlyComposable
        get() = LocalTypography.current
}
