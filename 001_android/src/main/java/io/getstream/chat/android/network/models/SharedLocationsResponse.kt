/*
 * Response model pairing a duration string with a list of live locations; the list defaults to
 * empty.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SharedLocationsResponse(
    @Json(name = "duration") internal val duration: String,
    @Json(name = "active_live_locations")
    internal val activeLiveLocations: List<SharedLocationResponseData> = emptyList()
)
