/*
 * Flag body with a target message id, an optional reason and custom values that are strings only.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FlagMessageRequest(
    val targetMessageId: String,
    val reason: String?,
    val custom: Map<String, String>,
)
