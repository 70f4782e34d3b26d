/*
 * Role search response: a required duration string and a role list that defaults to empty.
 */
package io.getstream.chat.android.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SearchRolesResponse(
    @Json(name = "duration") val duration: String,
    @Json(name = "roles") val roles: List<Role> = emptyList(),
)
