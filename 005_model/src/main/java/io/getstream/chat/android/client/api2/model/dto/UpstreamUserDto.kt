/*
 * User data in JSON form; every field is required, and devices and the constructor are reachable
 * only inside this module.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpstreamUserDto internal constructor(
    public val banned: Boolean,
    public val id: String,
    public val name: String,
    public val image: String,
    public val invisible: Boolean,
    public val role: String,
    internal val devices: List<DeviceDto>,
    public val teams: List<String>,
    public val extraData: Map<String, Any>,
)
