/*
 * A thread summary as the server sends it. It names its parent message, channel and creator by id
 * and may also carry each of them as a full object. The ids, created_at, updated_at, title and
 * extraData are required, while the counts, participants, dates and nested objects may be null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.models.ChannelResponse
import io.getstream.chat.android.network.models.ThreadParticipant
import java.util.Date

@JsonClass(generateAdapter = true)
internal data class DownstreamThreadInfoDto(
    val channel_cid: String,
    val channel: ChannelResponse?,
    val parent_message_id: String,
    val parent_message: DownstreamMessageDto?,
    val created_by_user_id: String,
    val created_by: DownstreamUserDto?,
    val reply_count: Int?,
    val participant_count: Int?,
    val active_participant_count: Int?,
    val thread_participants: List<ThreadParticipant>?,
    val last_message_at: Date?,
    val created_at: Date,
    val updated_at: Date,
    val deleted_at: Date?,
    val title: String,
    val extraData: Map<String, Any>,
)
