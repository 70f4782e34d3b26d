/*
 * Request body that carries push preference inputs; the annotation tells Moshi to use a dedicated
 * adapter class for it instead of reflection.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.UpstreamPushPreferenceInputDto

@JsonClass(generateAdapter = true)
public data class UpsertPushPreferencesRequest(
  public val preferences: List<UpstreamPushPreferenceInputDto>,
)
