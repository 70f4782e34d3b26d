/*
 * Pairs a required duration string with a required MessageResponse, read and written by
 * TranslateMessageResponseJsonAdapter.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TranslateMessageResponse(
    @Json(name = "duration") val duration: String,
    @Json(name = "message") val message: MessageResponse,
)
