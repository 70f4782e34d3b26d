/*
 * Carries only the duration string, a required key in the response JSON.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CompletableResponse(
    val duration: String,
)
