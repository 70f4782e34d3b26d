/*
 * Orders members by createdAt, ascending, with compareValues sorting a null createdAt first.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import io.getstream.chat.android.models.Member

class MemberCreatedAtComparator : Comparator<Member> {
    override fun compare(a: Member, b: Member): Int = compareValues(a.createdAt, b.createdAt)
}
