/*
 * Holds the content of a saved draft as Moshi reads it. id and text are required, and everything
 * else is optional.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing custom key yields an empty map, but missing attachments or mentioned_users stay null
 * rather than empty, so readers must handle both cases.
 */
@JsonClass(generateAdapter = true)
public data class DraftPayloadResponse(
    @Json(name = "id")
    internal val id: String,
    @Json(name = "text")
    internal val text: String,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "html")
    internal val html: String? = null,
    @Json(name = "mml")
    internal val mml: String? = null,
    @Json(name = "parent_id")
    internal val parentId: String? = null,
    @Json(name = "poll_id")
    internal val pollId: String? = null,
    @Json(name = "quoted_message_id")
    internal val quotedMessageId: String? = null,
    @Json(name = "show_in_channel")
    internal val showInChannel: Boolean? = null,
    @Json(name = "silent")
    internal val silent: Boolean? = null,
    @Json(name = "type")
    internal val type: String? = null,
    @Json(name = "attachments")
    internal val attachments: List<Attachment>? = null,
    @Json(name = "mentioned_users")
    internal val mentionedUsers: List<UserResponse>? = null,
)
