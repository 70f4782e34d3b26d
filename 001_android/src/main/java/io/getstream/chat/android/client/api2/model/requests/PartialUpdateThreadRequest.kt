/*
 * Carries thread fields to set and field names to unset, both required.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PartialUpdateThreadRequest(
  public val set: Map<String, Any>,
  public val unset: List<String>,
)
