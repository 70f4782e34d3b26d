/*
 * Carries a poll option update: a required id and text, plus custom data that defaults to an empty
 * map when omitted.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
internal data class UpdatePollOptionRequest(
  @Json(name = "id") internal val id: String,
  @Json(name = "text") internal val text: String,
  @Json(name = "custom") internal val custom: Map<String, Any>? = emptyMap()
)
