/*
 * A Moshi-serializable flag request aimed at a user, whose @Json names give its JSON keys.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class FlagUserRequest(
    @Json(name = "target_user_id") val targetUserId: String,
    @Json(name = "reason") override val reason: String?,
    @Json(name = "custom") override val custom: Map<String, String>
) : FlagRequest()
