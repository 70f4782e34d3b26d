/*
 * Carries an event's required type and optional parent id and custom data, mapped to JSON by a
 * generated Moshi adapter.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventRequest (
  @Json(name = "type")
  internal val type: String,

  @Json(name = "parent_id")
  internal val parentId: String? = null,

  @Json(name = "custom")
  internal val custom: Map<String, Any?>? = mapOf()
)
