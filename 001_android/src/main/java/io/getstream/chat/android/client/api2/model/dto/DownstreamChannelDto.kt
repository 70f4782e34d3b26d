/*
 * A channel as the server sends it, read by a Moshi-generated adapter that fills in defaults for
 * absent counts and lists. Messages and pinned messages nest DownstreamMessageDto. Members,
 * watchers, read states and config use the network models directly, so changing those models
 * changes what this DTO accepts.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.models.ChannelConfigWithInfo
import io.getstream.chat.android.network.models.ChannelMemberResponse
import io.getstream.chat.android.network.models.ReadStateResponse
import io.getstream.chat.android.network.models.UserResponse
import java.util.Date

/**
 * The constructor is internal, so only this module and its adapter build instances. When absent,
 * watcher_count, member_count and cooldown read as 0 and the lists read as empty. Nullable fields
 * without a default, such as name or created_by, read as null. extraData has no default and must
 * be supplied.
 */
@JsonClass(generateAdapter = true)
public data class DownstreamChannelDto internal constructor(
    public val cid: String,
    public val id: String,
    public val type: String,
    public val name: String?,
    public val image: String?,
    public val watcher_count: Int = 0,
    public val filter_tags: List<String>?,
    public val frozen: Boolean,
    public val last_message_at: Date?,
    public val created_at: Date?,
    public val deleted_at: Date?,
    public val updated_at: Date?,
    public val truncated_at: Date?,
    public val disabled: Boolean = false,
    public val blocked: Boolean?,
    public val member_count: Int = 0,
    public val messages: List<DownstreamMessageDto> = emptyList(),
    public val members: List<ChannelMemberResponse> = emptyList(),
    public val watchers: List<UserResponse> = emptyList(),
    internal val read: List<ReadStateResponse> = emptyList(),
    internal val config: ChannelConfigWithInfo? = null,
    public val created_by: UserResponse?,
    public val team: String = "",
    public val cooldown: Int = 0,
    public val pinned_messages: List<DownstreamMessageDto> = emptyList(),
    public val own_capabilities: List<String> = emptyList(),
    public val membership: ChannelMemberResponse?,
    public val message_count: Int? = null,
    public val extraData: Map<String, Any>,
)
