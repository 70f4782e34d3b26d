/*
 * Holds a user-updated event whose fields map to JSON keys through the Json annotations, with
 * Moshi generating its adapter. When absent, custom defaults to an empty map and type to
 * "user.updated"; createdAt and user are required.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import io.getstream.chat.android.network.infrastructure.ExactDate

import java.util.Date

/**
 * @param type Event type
 */
@JsonClass(generateAdapter = true)
internal data class UserUpdatedEvent(

    @Json(name = "created_at")
    internal val createdAt: ExactDate,

    @Json(name = "custom")
    internal val custom: kotlin.collections.Map<kotlin.String, kotlin.Any?> = mapOf(),

    @Json(name = "user")
    internal val user: UserResponsePrivacyFields,

    @Json(name = "type")
    internal val type: kotlin.String = "user.updated",

    @Json(name = "received_at")
    internal val receivedAt: Date? = null

) : WSClientEvent, WSEvent {

    /**
     * Both event-type methods return the type field as read, not a fixed string.
     */
    override fun getWSClientEventType(): kotlin.String = type

    override fun getWSEventType(): kotlin.String = type
}
