/*
 * Response to a partial message update: a required duration string and an optional message that
 * defaults to null.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMessagePartialResponse(
    @Json(name = "duration")
    internal val duration: String,
    @Json(name = "message")
    internal val message: MessageResponse? = null,
)
