/*
 * Wraps the list of active live locations that a response body returns under
 * active_live_locations.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamLocationDto

@JsonClass(generateAdapter = true)
internal class LiveLocationsResponse(
    public val active_live_locations: List<DownstreamLocationDto>,
)
