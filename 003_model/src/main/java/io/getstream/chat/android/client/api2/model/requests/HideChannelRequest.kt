/*
 * Request body with a single required clear_history flag, for Moshi.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HideChannelRequest(
    val clear_history: Boolean
)
