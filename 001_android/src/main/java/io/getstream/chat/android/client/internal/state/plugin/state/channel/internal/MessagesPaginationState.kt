package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

/**
 * Where the paging of a channel's messages stands in each direction.
 */
internal data class MessagesPaginationState(
    val hasLoadedAllNextMessages: Boolean = false,
    val hasLoadedAllPreviousMessages: Boolean = false,
    val isLoadingNextMessages: Boolean = false,
    val isLoadingPreviousMessages: Boolean = false,
)
