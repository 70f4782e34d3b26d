package io.getstream.chat.android.ui.common.feature.channel.info

/**
 * An event that the channel info member view sends to its handler.
 */
public interface ChannelInfoMemberViewEvent
