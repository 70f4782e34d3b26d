/*
 * Checks that toEntity copies cid, id, type, memberCount and name into ChannelInfoEntity in that
 * positional order, and that toModel turns it back into an equal ChannelInfo. An entity holding
 * only a cid, with every other column null, maps to a ChannelInfo whose memberCount is 0 rather
 * than null.
 */
package io.getstream.chat.android.client.internal.offline.repository.domain.message.channelinfo.internal

import io.getstream.chat.android.models.ChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class ChannelInfoMapperTest {
    @Test
    fun `channel info maps to its entity and back, a null member count becoming 0`() {
        val info = ChannelInfo(cid = "messaging:general", id = "general", type = "messaging", memberCount = 12, name = "General")
        val entity = info.toEntity()
        assertEquals(ChannelInfoEntity("messaging:general", "general", "messaging", 12, "General"), entity)
        assertEquals(info, entity.toModel())

        assertEquals(ChannelInfo(cid = "messaging:x", memberCount = 0), ChannelInfoEntity("messaging:x", null, null, null, null).toModel())
    }
}
