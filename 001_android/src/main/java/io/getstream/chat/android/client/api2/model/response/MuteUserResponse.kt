/*
 * Carries one required mute record, stored under the JSON key "mute".
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.network.models.UserMuteResponse

@JsonClass(generateAdapter = true)
public data class MuteUserResponse(
    public val mute: UserMuteResponse,
)
