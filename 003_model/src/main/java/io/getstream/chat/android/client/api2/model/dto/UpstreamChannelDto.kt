/*
 * Channel data in JSON form; Moshi matches each key to the property of the same name. The internal
 * constructor limits construction to this module, and read and config are internal too, so outside
 * callers see only the public fields. Only the four dates may be null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class UpstreamChannelDto internal constructor(
    public val cid: String,
    public val id: String,
    public val type: String,
    public val name: String,
    public val image: String,
    public val watcher_count: Int,
    public val frozen: Boolean,
    public val last_message_at: Date?,
    public val created_at: Date?,
    public val deleted_at: Date?,
    public val updated_at: Date?,
    public val member_count: Int,
    public val messages: List<UpstreamMessageDto>,
    public val members: List<UpstreamMemberDto>,
    public val watchers: List<UpstreamUserDto>,
    internal val read: List<UpstreamChannelUserRead>,
    internal val config: ConfigDto,
    public val created_by: UpstreamUserDto,
    public val team: String,
    public val cooldown: Int,
    public val pinned_messages: List<UpstreamMessageDto>,
    public val extraData: Map<String, Any>,
)
