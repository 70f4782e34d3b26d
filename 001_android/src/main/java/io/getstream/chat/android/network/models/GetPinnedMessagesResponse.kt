/*
 * Holds a pinned-messages reply: a required duration and a message list that defaults to empty
 * when absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetPinnedMessagesResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "messages") internal val messages: List<MessageResponse> = emptyList(),
)
