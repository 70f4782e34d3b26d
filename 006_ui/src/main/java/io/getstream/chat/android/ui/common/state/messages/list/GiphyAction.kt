package io.getstream.chat.android.ui.common.state.messages.list

/**
 * An action the user takes on a Giphy preview message in the message list.
 */
public interface GiphyAction
