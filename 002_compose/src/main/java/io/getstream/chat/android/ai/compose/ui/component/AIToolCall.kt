/*
 * Renders one AI tool call as a row with a status icon, a title, an optional detail line and, once
 * the call has finished, a trailing duration. AIToolCall turns the part into status text through
 * toolCallStatus and statusOf. It then decides whether that text appears as the visible detail
 * line or only as the icon's accessibility description. The icon slot and the duration slot are
 * both sized to the height from firstLineHeight, so they line up with the title's first line.
 * UnsupportedPart is a separate, simpler row for content that has no renderer.
 */
package io.getstream.chat.android.ai.compose.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ai.compose.R
import io.getstream.chat.android.ai.compose.parts.AIToolCallPart
import io.getstream.chat.android.ai.compose.ui.component.internal.formatToolDuration
import io.getstream.chat.android.ai.compose.ui.component.internal.rememberDurationStrings
import io.getstream.chat.android.ai.compose.ui.component.internal.shimmer

/**
 * Renders a tool call as a status icon, its title, an optional detail line and,
 * once finished, its duration.
 */
@Composable
public fun AIToolCall(
    part: AIToolCallPart,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    colors: AIToolCallColors = AIToolCallDefaults.colors(),
) {
    // A declined call takes the declined text whatever its status; all other calls get their text
    // from part.status.
    val status = toolCallStatus(part)
    val statusText = status.text
    // A summary always wins the detail line. Without one, the status text fills it only for
    // statuses marked shownAsDetail. For example, a failed call with no summary shows the failed
    // text as its detail, while a completed call with no summary has no detail line.
    val detail = part.summary ?: statusText.takeIf { status.shownAsDetail }
    // This is non-null exactly when the status text is not already visible as the detail. Screen
    // readers then hear the status once, through the icon, and never twice.
    val statusDescription = if (part.summary != null || !status.shownAsDetail) statusText else null
    // A duration appears only after the call has finished; an unfinished call shows none even if
    // durationSeconds is set.
    val elapsedTime = part.durationSeconds?.takeIf { part.status.isFinished }
    val durationStrings = rememberDurationStrings()
    // The icon box and the duration box both use this height, so they stay centred on the title's
    // first line even when the detail adds more rows below.
    val lineHeight = firstLineHeight(textStyle)

    // Merging descendants makes the title, the detail and the icon description one accessibility
    // node.
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The slot has a fixed 16dp width, so titles line up from row to row while the icons
        // inside vary from 12 to 16dp.
        Box(
            modifier = Modifier.width(16.dp).height(lineHeight),
            contentAlignment = Alignment.Center,
        ) {
            ToolCallIcon(
                part = part,
                colors = colors,
                description = statusDescription,
            )
        }
        // The weight lets the text column take the remaining width, which keeps the duration
        // pinned to the end of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without a display title, underscores in the raw name become spaces, so get_weather
            // is shown as get weather.
            Text(
                part.displayTitle ?: part.name.replace('_', ' '),
                color = colors.title,
                style = textStyle,
            )

            // The detail is capped at two lines with an ellipsis, so a long summary cannot grow
            // the row without limit.
            detail?.let {
                Text(
                    text = it,
                    color = colors.detail,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        elapsedTime?.let { duration ->
            Box(
                modifier = Modifier.height(lineHeight),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = formatToolDuration(seconds = duration, strings = durationStrings),
                    color = colors.detail,
                    style = MaterialTheme.typography.bodySmall.copy(
                        // Tabular figures keep the duration width stable while it updates.
                        fontFeatureSettings = "tnum",
                    ),
                )
            }
        }
    }
}

/** Neutral fallback for content parts this renderer does not understand. */
@Composable
internal fun UnsupportedPart(
    textStyle: TextStyle,
    colors: AIToolCallColors,
    modifier: Modifier = Modifier,
) {
    // The row is centred vertically and the sparkles icon has no content description, so only the
    // unsupported-content text is announced.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.stream_ai_compose_ic_sparkles),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = colors.detail,
        )
        Text(
            text = stringResource(R.string.stream_ai_compose_part_unsupported),
            color = colors.detail,
            style = textStyle,
        )
    }
}

/**
 * Maps a tool call to localized status copy and interaction treatment.
 */
@Composable
private fun toolCallStatus(part: AIToolCallPart): ToolCallStatus =
    when {
        // This check runs before the status mapping, so declining overrides every status for the
        // text. The icon is still chosen from part.status alone.
        part.isDeclined -> ToolCallStatus(
            text = stringResource(R.string.stream_ai_compose_tool_call_declined),
            shownAsDetail = true,
        )

        else -> statusOf(part.status)
    }

/**
 * Awaiting, failed and cancelled statuses set shownAsDetail, so their text is visible. Completed
 * and running text is only spoken through the icon's description.
 */
@Composable
private fun statusOf(status: AIToolCallPart.Status): ToolCallStatus =
    when (status) {
        AIToolCallPart.Status.awaitingApproval -> ToolCallStatus(
            text = stringResource(R.string.stream_ai_compose_tool_call_awaiting_approval),
            shownAsDetail = true,
        )

        AIToolCallPart.Status.awaitingClient -> ToolCallStatus(
            text = stringResource(R.string.stream_ai_compose_tool_call_awaiting_client),
            shownAsDetail = true,
        )

        AIToolCallPart.Status.failed -> ToolCallStatus(
            text = stringResource(R.string.stream_ai_compose_tool_call_failed),
            shownAsDetail = true,
        )

        AIToolCallPart.Status.cancelled -> ToolCallStatus(
            text = stringResource(R.string.stream_ai_compose_tool_call_cancelled),
            shownAsDetail = true,
        )

        AIToolCallPart.Status.completed -> ToolCallStatus(
            text = stringResource(R.string.stream_ai_compose_tool_call_completed),
            shownAsDetail = false,
        )

        // Any other status is shown as running.
        else -> ToolCallStatus(
            text = stringResource(R.string.stream_ai_compose_tool_call_running),
            shownAsDetail = false,
        )
    }

/**
 * The switch is on the raw part.status, not on ToolCallStatus, so the declined text does not
 * change the icon.
 */
@Composable
private fun ToolCallIcon(
    part: AIToolCallPart,
    colors: AIToolCallColors,
    description: String?,
) {
    when (part.status) {
        // Both awaiting states shimmer in the title colour to show the call is waiting on someone;
        // finished states are static.
        AIToolCallPart.Status.awaitingApproval -> StatusIcon(
            icon = R.drawable.stream_ai_compose_ic_hand,
            tint = colors.accent,
            size = 15.dp,
            description = description,
            modifier = Modifier.shimmer(enabled = true, color = colors.title),
        )

        AIToolCallPart.Status.awaitingClient -> StatusIcon(
            icon = R.drawable.stream_ai_compose_ic_device,
            tint = colors.accent,
            size = 16.dp,
            description = description,
            modifier = Modifier.shimmer(enabled = true, color = colors.title),
        )

        // Finished icons are 14dp. The fixed-size parent box centres every icon, whatever its
        // size.
        AIToolCallPart.Status.completed -> StatusIcon(
            icon = R.drawable.stream_ai_compose_ic_check,
            tint = colors.success,
            size = 14.dp,
            description = description,
        )

        AIToolCallPart.Status.failed -> StatusIcon(
            icon = R.drawable.stream_ai_compose_ic_exclamation,
            tint = colors.failure,
            size = 14.dp,
            description = description,
        )

        AIToolCallPart.Status.cancelled -> StatusIcon(
            icon = R.drawable.stream_ai_compose_ic_close,
            tint = colors.detail,
            size = 14.dp,
            description = description,
        )

        else -> {
            // The description is placed on the wrapper Box, and the spinner clears its own
            // semantics. Only the status text is then announced, not the indicator's progress
            // semantics.
            Box(
                modifier = Modifier.semantics {
                    description?.let {
                        // Describe active tool work to assistive technology.
                        contentDescription = it
                    }
                },
                contentAlignment = Alignment.TopStart,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(12.dp).clearAndSetSemantics {},
                    color = colors.accent,
                    strokeWidth = 1.5.dp,
                )
            }
        }
    }
}

/**
 * The caller's modifier, such as the shimmer, is applied before the size, so both end up on the
 * same icon.
 */
@Composable
private fun StatusIcon(
    @DrawableRes icon: Int,
    tint: Color,
    size: Dp,
    description: String?,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(icon),
        contentDescription = description,
        modifier = modifier.size(size),
        tint = tint,
    )
}

/**
 * Resolves the style's line height to Dp. An sp line height is used directly. An em line height is
 * multiplied by an sp font size, so 1.5em at 16sp gives 24sp. Otherwise the font size times 1.4 is
 * used, so 14sp gives 19.6sp. If none of these apply, the result is 20dp.
 */
@Composable
private fun firstLineHeight(style: TextStyle): Dp {
    val density = LocalDensity.current
    // Only an sp font size counts. An em or unspecified font size is treated as unknown, which
    // sends an em line height on to the 20dp fallback.
    val fontSize = style.fontSize.takeIf { it.isSp }
    return when {
        style.lineHeight.isSp -> with(density) { style.lineHeight.toDp() }
        style.lineHeight.isEm && fontSize != null ->
            with(density) { (fontSize * style.lineHeight.value).toDp() }

        fontSize != null -> with(density) { (fontSize * LINE_HEIGHT_FACTOR).toDp() }
        else -> DEFAULT_LINE_HEIGHT
    }
}

private const val SUCCESS_GREEN: Long = 0xFF34A853

/**
 * This factor is used when the style gives a font size but no usable line height.
 */
private const val LINE_HEIGHT_FACTOR: Float = 1.4f
/**
 * The last-resort height, used when neither the line height nor the font size is in sp.
 */
private val DEFAULT_LINE_HEIGHT: Dp = 20.dp
