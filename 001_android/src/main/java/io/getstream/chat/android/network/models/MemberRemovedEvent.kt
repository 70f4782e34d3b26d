/*
 * Holds a member.removed event. Its fields match those of the member.added event; only the default
 * type string differs.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.util.Date

/**
 * Reading fails when created_at or member is missing or null; the member arrives as a plain JSON
 * map. All other keys are optional, channel included, and custom falls back to an empty map.
 */
@JsonClass(generateAdapter = true)
public data class MemberRemovedEvent(
    @Json(name = "created_at")
    internal val createdAt: ExactDate,
    @Json(name = "channel")
    internal val channel: ChannelResponse? = null,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "member")
    internal val member: ChannelMemberResponse,
    @Json(name = "type")
    internal val type: String = "member.removed",
    @Json(name = "channel_id")
    internal val channelId: String? = null,
    @Json(name = "channel_member_count")
    internal val channelMemberCount: Int? = null,
    @Json(name = "channel_message_count")
    internal val channelMessageCount: Int? = null,
    @Json(name = "channel_type")
    internal val channelType: String? = null,
    @Json(name = "cid")
    internal val cid: String? = null,
    @Json(name = "received_at")
    internal val receivedAt: Date? = null,
    @Json(name = "team")
    internal val team: String? = null,
    @Json(name = "channel_custom")
    internal val channelCustom: Map<String, Any?>? = null,
    @Json(name = "user")
    internal val user: UserResponseCommonFields? = null,
) : WSClientEvent, WSEvent {
    /**
     * Both methods return the parsed type. It is member.removed only when the JSON omitted the
     * key; any value that was sent passes through unchanged.
     */
    override fun getWSClientEventType(): String = type
    override fun getWSEventType(): String = type
}
