/*
 * Orders messages by pinnedAt, ascending, with compareValues sorting a null pinnedAt first.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import io.getstream.chat.android.models.Message

class PinnedAtComparator : Comparator<Message> {
    override fun compare(a: Message, b: Message): Int = compareValues(a.pinnedAt, b.pinnedAt)
}
