/*
 * Request body with one required blocked_user_id string, converted by Moshi.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UnblockUserRequest(
    val blocked_user_id: String
)
