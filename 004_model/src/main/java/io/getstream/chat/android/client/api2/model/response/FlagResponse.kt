/*
 * Wraps a single required flag object returned in a JSON response.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonClass
import io.getstream.chat.android.client.api2.model.dto.DownstreamFlagDto

@JsonClass(generateAdapter = true)
internal data class FlagResponse(
    val flag: DownstreamFlagDto,
)
