/*
 * Carries the message fields to set and unset, with skip_enrich_url defaulting to false.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PartialUpdateMessageRequest(
  val set: Map<String, Any>,
  val unset: List<String>,
  val skip_enrich_url: Boolean = false
)
