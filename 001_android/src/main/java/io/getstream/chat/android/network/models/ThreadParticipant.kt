/*
 * Records one user's entry in a thread: the channel it sits in, when the entry was created, last
 * read and left, the user's latest thread message and custom data.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only channelCid, createdAt and lastReadAt are required; threadId, userId and user may be absent
 * and then stay null.
 */
@JsonClass(generateAdapter = true)
public data class ThreadParticipant(
    @Json(name = "channel_cid")
    internal val channelCid: String,
    @Json(name = "created_at")
    internal val createdAt: Date,
    @Json(name = "last_read_at")
    internal val lastReadAt: Date,
    @Json(name = "custom")
    internal val custom: Map<String, Any?> = emptyMap(),
    @Json(name = "last_thread_message_at")
    internal val lastThreadMessageAt: Date? = null,
    @Json(name = "left_thread_at")
    internal val leftThreadAt: Date? = null,
    @Json(name = "thread_id")
    internal val threadId: String? = null,
    @Json(name = "user_id")
    internal val userId: String? = null,
    @Json(name = "user")
    internal val user: UserResponse? = null,
)
