/*
 * Holds a decoded token reply: a user object and an access token string, both required.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamUserDto

@JsonClass(generateAdapter = true)
internal data class TokenResponse(
    val user: DownstreamUserDto,
    val access_token: String,
)
