/*
 * Models the event sent when a user is banned: who was banned and by whom, in which channel and
 * team, the reason, the expiration, whether the ban is shadow, and the total ban count. It
 * implements both event interfaces, so the same object can pass through client-side and web-socket
 * event handling and reports its type field to each.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.util.Date

/**
 * createdAt is an ExactDate rather than a Date, and type defaults to user.banned, so a payload
 * without a type key still reports that type.
 */
@JsonClass(generateAdapter = true)
public data class UserBannedEvent(
    @Json(name = "created_at")
    internal val createdAt: ExactDate,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "user")
    internal val user: UserResponseCommonFields,
    @Json(name = "type")
    internal val type: String = "user.banned",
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
    @Json(name = "expiration")
    internal val expiration: Date? = null,
    @Json(name = "reason")
    internal val reason: String? = null,
    @Json(name = "received_at")
    internal val receivedAt: Date? = null,
    @Json(name = "review_queue_item_id")
    internal val reviewQueueItemId: String? = null,
    @Json(name = "shadow")
    internal val shadow: Boolean? = null,
    @Json(name = "team")
    internal val team: String? = null,
    @Json(name = "total_bans")
    internal val totalBans: Int? = null,
    @Json(name = "channel_custom")
    internal val channelCustom: Map<String, Any?>? = null,
    @Json(name = "created_by")
    internal val createdBy: UserResponseCommonFields? = null,
) : WSClientEvent, WSEvent {
    override fun getWSClientEventType(): String = type
    override fun getWSEventType(): String = type
}
