/*
 * Renders MessageListHeader with fixed preview channel and user data while offline, full width and
 * wrapping its content height, inside one stored composable lambda.
 */
package io.getstream.chat.android.compose.ui.messages.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import io.getstream.chat.android.models.ConnectionState
import io.getstream.chat.android.previewdata.PreviewChannelData
import io.getstream.chat.android.previewdata.PreviewUserData

internal object ComposableSingletonsMessageListHeader3 {
    /**
     * Kept as an object property, so it is built once and every reader gets the same lambda
     * instance.
     */
    val lambda1: @Composable () -> Unit = {
        MessageListHeader(
            channel = PreviewChannelData.channelWithImage,
            currentUser = PreviewUserData.user1,
            connectionState = ConnectionState.Offline,
            modifier =
            Modifier
                .fillMaxWidth(1f)
                .wrapContentHeight(),
        )
    }
}
