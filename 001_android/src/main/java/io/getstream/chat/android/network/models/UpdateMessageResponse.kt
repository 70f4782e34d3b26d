/*
 * Holds the reply to a message update: a duration string and the resulting message, both required.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
internal data class UpdateMessageResponse(
  @Json(name = "duration") internal val duration: String,
  @Json(name = "message") internal val message: MessageResponse
)
