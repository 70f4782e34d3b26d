/*
 * Models a single reaction on a message as the server returns it, with its type, score,
 * timestamps, reacting user and free-form custom data.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every field except custom is required, so a response missing one fails to decode; an absent
 * custom becomes an empty map.
 */
@JsonClass(generateAdapter = true)
public data class ReactionResponse(
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "message_id")
    internal val messageId: String,
    @Json(name = "score")
    internal val score: Int,
    @Json(name = "type")
    internal val type: String,
    @Json(name = "updated_at")
    internal val updatedAt: Date,
    @Json(name = "user_id")
    internal val userId: String,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "user")
    internal val user: UserResponse,
)
