/*
 * Orders channel read states by lastRead, ascending.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import io.getstream.chat.android.models.ChannelUserRead

class ChannelUserReadLastReadComparator : Comparator<ChannelUserRead> {
    /**
     * compareValues puts a null lastRead before any non-null one.
     */
    override fun compare(a: ChannelUserRead, b: ChannelUserRead): Int = compareValues(a.lastRead, b.lastRead)
}
