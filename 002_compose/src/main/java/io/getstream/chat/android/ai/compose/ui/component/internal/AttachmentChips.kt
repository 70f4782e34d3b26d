/*
 * Shows the composer's pending attachments as removable chips in one horizontally scrolling row.
 * The caller owns the set and decides what removal means; this code only reports the tapped Uri
 * through onRemoveAttachment.
 */
package io.getstream.chat.android.ai.compose.ui.component.internal

import android.net.Uri
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ai.compose.R

/** One chip per attachment, named by its file name, in a row that scrolls; tapping a chip removes it. */
@Composable
internal fun AttachmentList(
    attachments: Set<Uri>,
    onRemoveAttachment: (Uri) -> Unit,
    modifier: Modifier,
) {
    // The scroll comes before padding, so the 12 dp side padding sits inside the scrolled content
    // and moves with the chips.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A Set cannot hold the same Uri twice, and the chips follow its iteration order; an empty
        // set leaves an empty row. The label falls back to the whole Uri when there is no last
        // path segment, so a Uri ending in /docs/report.pdf shows report.pdf. The whole chip is
        // the click target, not only the close icon.
        attachments.forEach { uri ->
            InputChip(
                selected = false,
                onClick = { onRemoveAttachment(uri) },
                label = {
                    Text(
                        text = uri.lastPathSegment ?: uri.toString(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.stream_ai_compose_ic_close),
                        contentDescription = stringResource(R.string.stream_ai_compose_composer_remove_attachment),
                        modifier = Modifier.size(16.dp),
                    )
                },
            )
        }
    }
}
