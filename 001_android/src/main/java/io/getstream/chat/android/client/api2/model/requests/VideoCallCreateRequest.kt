/*
 * Request body naming a video call to create by its id and type.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class VideoCallCreateRequest(
    val id: String,
    val type: String,
)
