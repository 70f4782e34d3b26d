package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * DTO remote entity describing a notification mark read event.
 *
 * @property type Type of event.
 * @property created_at Date/Time of creation.
 * @property user Downstream user DTO object. See [DownstreamUserDto]
 * @property cid The channel CID where the event occurred.
 * @property channel_type Channel type of the event `cid` where the event occurred
 * @property channel_id Channel ID of the event `cid` where the event occurred
 * @property total_unread_count Total unread count of the current user
 * @property unread_channels Total unread channel count of the current user
 * @property thread_id Thread id of the read thread, otherwise null
 * @property thread Thread info of the event, otherwise null
 * @property unread_threads Total unread threads of the current user
 * @property unread_thread_messages Total unread thread messages of the current user
 * @property last_read_message_id Id of the last read message
 * @property grouped_unread_channels Unread channel counts by group
 */
@JsonClass(generateAdapter = true)
internal data class NotificationMarkReadEventDto(
    val type: String,
    val created_at: ExactDate,
    val user: DownstreamUserDto,
    val cid: String,
    val channel_type: String,
    val channel_id: String,
    val total_unread_count: Int = 0,
    val unread_channels: Int = 0,
    val thread_id: String? = null,
    val thread: DownstreamThreadInfoDto? = null,
    val unread_threads: Int? = null,
    val unread_thread_messages: Int? = null,
    val last_read_message_id: String?,
    val grouped_unread_channels: Map<String, Int>? = null,
) : ChatEventDto()
