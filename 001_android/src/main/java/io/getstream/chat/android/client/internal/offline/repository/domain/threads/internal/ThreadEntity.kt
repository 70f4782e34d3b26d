package io.getstream.chat.android.client.internal.offline.repository.domain.threads.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import io.getstream.chat.android.client.internal.offline.repository.domain.channel.userread.internal.ChannelUserReadEntity
import java.util.Date

/**
 * One row of stream_chat_thread, keyed by the thread's parent message.
 */
@Entity(tableName = "stream_chat_thread")
internal data class ThreadEntity(
    @PrimaryKey
    val parentMessageId: String,
    val cid: String,
    val createdByUserId: String,
    val activeParticipantCount: Int,
    val participantCount: Int,
    val threadParticipants: List<ThreadParticipantEntity>,
    val lastMessageAt: Date,
    val createdAt: Date,
    val updatedAt: Date,
    val deletedAt: Date?,
    val title: String,
    val read: List<ChannelUserReadEntity>,
    val latestReplyIds: List<String>,
    val extraData: Map<String, Any>,
)
