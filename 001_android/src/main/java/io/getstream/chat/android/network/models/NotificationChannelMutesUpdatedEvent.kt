/*
 * Decodes an internal-only notification event whose payload is the whole own-user record under me,
 * reporting its type field through both event-type methods.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.infrastructure.ExactDate
import java.util.Date

/**
 * Only created_at and me are required; type defaults to notification.channel_mutes_updated when
 * absent.
 */
@JsonClass(generateAdapter = true)
internal data class NotificationChannelMutesUpdatedEvent(
    @Json(name = "created_at")
    internal val createdAt: ExactDate,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "me")
    internal val me: OwnUserResponse,
    @Json(name = "type")
    internal val type: String = "notification.channel_mutes_updated",
    @Json(name = "received_at")
    internal val receivedAt: Date? = null,
) : WSClientEvent, WSEvent {
    override fun getWSClientEventType(): String = type
    override fun getWSEventType(): String = type
}
