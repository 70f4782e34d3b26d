/*
 * Checks the comparators used for channel state ordering and the latestOf helper. Each comparator
 * orders its model by one date field, ascending, with a null date first. latestOf returns the
 * later of two dates and skips a null one. Every comparator is fed the same unsorted dates and
 * must produce the same sorted list.
 */
package io.getstream.chat.android.client.internal.state.plugin.state.channel.internal

import io.getstream.chat.android.models.ChannelUserRead
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.Date

class ChannelStateOrderTest {
    /**
     * The null sits between non-null dates, so a comparator that only handled nulls at the ends
     * would fail.
     */
    private val dates = listOf(Date(3_000), null, Date(1_000), Date(2_000))
    private val sorted = listOf(null, Date(1_000), Date(2_000), Date(3_000))

    @Test
    fun `comparators sort by their date, earliest first and a null date before all`() {
        assertEquals(sorted, dates.map { ChannelUserRead(lastRead = it) }.sortedWith(ChannelUserReadLastReadComparator()).map { it.lastRead })
        assertEquals(sorted, dates.map { Member(createdAt = it) }.sortedWith(MemberCreatedAtComparator()).map { it.createdAt })
        assertEquals(sorted, dates.map { User(createdAt = it) }.sortedWith(UserCreatedAtComparator()).map { it.createdAt })
        // The letters pair with dates by index: a=3000, b=null, c=1000, d=2000, so the sorted
        // order of ids is b, c, d, a.
        assertEquals(
            listOf("b", "c", "d", "a"),
            dates.mapIndexed { i, d -> Message(id = "abcd"[i].toString(), pinnedAt = d) }.sortedWith(PinnedAtComparator()).map { it.id },
        )
    }

    @Test
    fun `latestOf picks the later date and skips a null one`() {
        val early = Date(1_000)
        val late = Date(2_000)
        // assertSame requires the very argument instance back, not an equal copy.
        assertSame(late, latestOf(early, late))
        assertSame(late, latestOf(late, early))
        assertSame(early, latestOf(null, early))
        assertSame(early, latestOf(early, null))
        assertNull(latestOf(null, null))
    }
}
