/*
 * Carries the result of creating a video call: the call details, a token, and an optional uid and
 * app id read from the agora_uid and agora_app_id keys.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.VideoCallInfoDto

@JsonClass(generateAdapter = true)
public data class CreateVideoCallResponse(
    val call: VideoCallInfoDto,
    val token: String,
    @Json(name = "agora_uid") val agoraUid: Int?,
    @Json(name = "agora_app_id") val agoraAppId: String?,
)
