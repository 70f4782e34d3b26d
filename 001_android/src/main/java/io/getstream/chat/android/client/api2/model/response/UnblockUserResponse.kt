/*
 * Wraps a single required duration string; Moshi pairs it with UnblockUserResponseJsonAdapter.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UnblockUserResponse(
    val duration: String
)
