/*
 * Holds one sort instruction (direction, field and type) as a JSON-mapped value whose three
 * entries may each be absent.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortParamRequest(
    @Json(name = "direction") val direction: Int? = null,
    @Json(name = "field") val field: String? = null,
    @Json(name = "type") val type: String? = null
)
