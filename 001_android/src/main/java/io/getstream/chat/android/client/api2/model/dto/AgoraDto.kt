/*
 * Moshi reads and writes this one required channel string, which VideoCallInfoDto holds as its
 * agora field.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class AgoraDto(
    val channel: String,
)
