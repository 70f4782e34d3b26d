/*
 * Holds a device-list reply; devices defaults to an empty list when the JSON omits that key.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ListDevicesResponse(
    @Json(name = "duration") val duration: String,
    @Json(name = "devices") val devices: List<DeviceResponse> = emptyList(),
)
