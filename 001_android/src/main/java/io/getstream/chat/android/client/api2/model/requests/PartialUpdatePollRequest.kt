/*
 * Carries poll fields to set and field names to unset, each empty when omitted.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PartialUpdatePollRequest(
  public val set: Map<String, Any> = emptyMap(),
  public val unset: List<String> = emptyList(),
)
