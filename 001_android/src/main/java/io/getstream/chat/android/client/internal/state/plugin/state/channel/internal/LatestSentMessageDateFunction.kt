/*
 * Wraps latestOf as a two-argument function object over nullable dates.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import java.util.Date

private object LatestSentMessageDateFunction : Function2<Date?, Date?, Date?> {
    /**
     * Either date may be null, and both are passed on unchanged.
     */
    override fun invoke(p1: Date?, p2: Date?): Date? = latestOf(p1, p2)
}
