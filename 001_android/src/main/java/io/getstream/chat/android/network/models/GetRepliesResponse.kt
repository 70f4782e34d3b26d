/*
 * Holds a messages list and a duration string read from JSON; messages is an empty list when the
 * key is absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GetRepliesResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "messages") internal val messages: List<MessageResponse> = emptyList(),
)
