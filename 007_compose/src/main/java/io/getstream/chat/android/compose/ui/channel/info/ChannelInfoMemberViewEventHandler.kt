package io.getstream.chat.android.compose.ui.channel.info

import io.getstream.chat.android.ui.common.feature.channel.info.ChannelInfoMemberViewEvent

// Lets a plain callback be used where a suspending event handler is expected.
private suspend fun invokeMemberViewEvent(
    onEvent: (ChannelInfoMemberViewEvent) -> Unit,
    event: ChannelInfoMemberViewEvent,
) {
    // Runs the callback synchronously in the caller's coroutine; the callback itself cannot
    // suspend.
    onEvent(event)
}
