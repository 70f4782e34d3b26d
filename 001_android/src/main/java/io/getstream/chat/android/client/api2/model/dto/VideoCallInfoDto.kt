/*
 * Video call entry with an id, provider and type, plus both provider blocks, agora and hms, each
 * of them required.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VideoCallInfoDto internal constructor(
    public val id: String,
    public val provider: String,
    public val type: String,
    internal val agora: AgoraDto,
    internal val hms: HMSDto,
)
