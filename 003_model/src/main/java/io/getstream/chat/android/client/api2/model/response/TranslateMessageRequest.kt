/*
 * Wraps the one required language string as a JSON object.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TranslateMessageRequest(
    val language: String,
)
