/*
 * Wraps Material 3's Checkbox behind this library's own parameter names and passes every argument
 * through unchanged.
 */
package io.getstream.chat.android.compose.ui.components.common

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A checkbox that shows [selected] and reports the negated value to [onSelectedChange] when tapped.
 *
 * @param selected Whether the checkbox is checked.
 * @param onSelectedChange Called with the new value when the user taps the checkbox.
 * @param modifier Modifier for styling.
 * @param interactionSource Source of the checkbox's interactions; pass one to share them with a parent.
 */
@Composable
public fun Checkbox(
    selected: Boolean,
    onSelectedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
) {
    // onSelectedChange goes straight to onCheckedChange, so it receives the toggled value; the box
    // changes only when the caller passes that value back as selected.
    androidx.compose.material3.Checkbox(
        checked = selected,
        onCheckedChange = onSelectedChange,
        modifier = modifier,
        interactionSource = interactionSource,
    )
}
