/*
 * Request body of form_data string pairs, empty by default.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MessageActionRequest(
  @Json(name = "form_data") val formData: Map<String, String> = emptyMap()
)
