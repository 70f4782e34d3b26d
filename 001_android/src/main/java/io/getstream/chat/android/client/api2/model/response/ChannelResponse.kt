/*
 * Response for one channel as Moshi reads it: the channel plus its messages, members, watchers,
 * reads and related state. Properties with defaults may be missing from the JSON and then take the
 * default, so a reply without watchers gives an empty list and a watcher_count of 0.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamChannelUserRead
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamMessageDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamPendingMessageDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamPushPreferenceDto
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto
import java.util.Date

/**
 * The constructor is internal, so only this module builds instances; pending_messages and read are
 * likewise hidden outside the module while still filled from JSON.
 */
@JsonClass(generateAdapter = true)
public data class ChannelResponse internal constructor(
    public val channel: DownstreamChannelDto,
    public val messages: List<DownstreamMessageDto> = emptyList(),
    internal val pending_messages: List<DownstreamPendingMessageDto> = emptyList(),
    public val pinned_messages: List<DownstreamMessageDto> = emptyList(),
    public val push_preferences: DownstreamPushPreferenceDto? = null,
    public val members: List<DownstreamMemberDto> = emptyList(),
    public val membership: DownstreamMemberDto?,
    public val watchers: List<DownstreamUserDto> = emptyList(),
    internal val read: List<DownstreamChannelUserRead> = emptyList(),
    public val watcher_count: Int = 0,
    public val hidden: Boolean?,
    public val hide_messages_before: Date?,
    public val draft: DownstreamDraftDto?,
)
