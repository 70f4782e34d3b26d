/*
 * Body of a ban request in JSON form; timeout and reason may be null, and the other fields are
 * required.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BanUserRequest(
    public val target_user_id: String,
    public val timeout: Int?,
    public val reason: String?,
    public val type: String,
    public val id: String,
    public val shadow: Boolean,
)
