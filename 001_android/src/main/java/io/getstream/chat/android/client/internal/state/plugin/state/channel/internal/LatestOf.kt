/*
 * Helper that merges two optional timestamps by keeping the later one.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import java.util.Date

/**
 * The later of two dates; a null date loses to any date, and two nulls give null.
 */
internal fun latestOf(first: Date?, second: Date?): Date? = when {
    first == null -> second
    second == null -> first
    // after is strict, so two equal dates fall to the else branch and return second.
    first.after(second) -> first
    else -> second
}
