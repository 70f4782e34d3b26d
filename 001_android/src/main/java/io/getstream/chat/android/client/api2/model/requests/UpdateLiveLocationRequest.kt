/*
 * Holds a live-location update. message_id and created_by_device_id are required, while the
 * coordinates and end_at default to null.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class UpdateLiveLocationRequest(
    val message_id: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val created_by_device_id: String,
    val end_at: Date? = null,
)
